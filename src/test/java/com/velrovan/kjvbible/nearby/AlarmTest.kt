/*
 * Drives the alarm settings screen through Compose UI under Robolectric and checks the results
 * against the shadowed AlarmManager, the shared preferences and the alarm music state. Before
 * every test, openAlarm walks to the alarm screen. Each test then enters a time with save and
 * checks the one pending alarm with assertScheduledAt. The tests cover setting, editing and
 * deleting an alarm, refusing bad times, and the ring screen, which is reached through the
 * scheduled intent's data URI and left by Dismiss or by back.
 */
package com.velrovan.kjvbible.nearby

import android.app.AlarmManager
import android.media.RingtoneManager
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.AlarmScreens.ALARM_TRIGGER_URI
import com.velrovan.kjvbible.view.AlarmScreens.alarmMusic
import com.velrovan.kjvbible.view.backgroundMusic.BackgroundMusicState
import com.velrovan.kjvbible.view.utils
import com.velrovan.kjvbible.view.utils.Companion.sharedHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.util.Calendar

@RunWith(AndroidJUnit4::class)
class AlarmTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each read takes a new shadow of the activity's AlarmManager, whose
     * scheduledAlarms lists what is still pending.
     */
    private val alarms get() = shadowOf(rule.activity.getSystemService(AlarmManager::class.java))

    /**
     * Passes onboarding with Read, opens the menu from Settings, scrolls until Alarms is composed
     * and opens that entry.
     */
    @Before
    fun openAlarm() {
        rule.onNodeWithText("Read").performClick()
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Alarms"))
        rule.onNodeWithText("Alarms").performClick()
        rule.waitForIdle()
    }

    /**
     * The inputs are strings so tests can pass out-of-range or non-numeric values as a user would
     * type them.
     */
    private fun save(hour: String, minute: String) {
        rule.onNodeWithText("Hour").performTextReplacement(hour)
        rule.onNodeWithText("Minute").performTextReplacement(minute)
        rule.onNodeWithText("Save").performClick()
    }

    /**
     * Passes only if exactly one alarm is pending, since single throws otherwise. That alarm must
     * fire at the given hour and minute in local time, lie in the future and carry
     * ALARM_TRIGGER_URI in its PendingIntent, with the same trigger time stored under
     * utils.alarmTime.
     */
    private fun assertScheduledAt(hour: Int, minute: Int) {
        val alarm = alarms.scheduledAlarms.single()
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(hour to minute, at.get(Calendar.HOUR_OF_DAY) to at.get(Calendar.MINUTE))
        // An hour already past today must therefore be scheduled on a later day; for example,
        // 07:30 entered after 07:30 lands tomorrow.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
        assertEquals(ALARM_TRIGGER_URI, shadowOf(alarm.operation).savedIntent.dataString)
        assertEquals(alarm.triggerAtTime, sharedHelper.getLong(rule.activity, utils.alarmTime))
    }

    @Test
    fun anAlarmIsSetEditedAndDeleted() {
        rule.onNodeWithText("No alarm set").assertExists()
        rule.onNodeWithText("Set alarm").performClick()
        save("7", "30")
        rule.onNodeWithText("Alarm at 07:30").assertExists()
        assertScheduledAt(7, 30)

        rule.onNodeWithText("Edit alarm").performClick()
        // After the first save the Hour field shows "7", so replacing it with "8" keeps the minute
        // at 30 and gives 08:30.
        rule.onNodeWithText("7").performTextReplacement("8")
        rule.onNodeWithText("Save").performClick()
        rule.onNodeWithText("Alarm at 08:30").assertExists()
        assertScheduledAt(8, 30)

        rule.onNodeWithText("Delete alarm").performClick()
        rule.onNodeWithText("No alarm set").assertExists()
        // Deleting cancels the pending alarm as well as changing the label.
        assertEquals(0, alarms.scheduledAlarms.size)
    }

    @Test
    fun aTimeOutOfTheDayIsRefused() {
        rule.onNodeWithText("Set alarm").performClick()
        // 24 is one past the last hour, so the toast names the allowed range.
        save("24", "00")
        assertEquals("Enter a time from 00:00 to 23:59", ShadowToast.getTextOfLatestToast())
        // A non-numeric minute is refused too; the checks below show nothing was scheduled and the
        // dialog with Save is still open.
        save("7", "x")
        assertEquals(0, alarms.scheduledAlarms.size)
        rule.onNodeWithText("Save").assertExists()
    }

    @Test
    fun theTriggerScreenRingsUntilDismissed() {
        // Registers the default alarm ringtone with ShadowMediaPlayer as 1000 ms long, so the
        // shadow player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(rule.activity, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
            ShadowMediaPlayer.MediaInfo(1000, 0)
        )
        rule.onNodeWithText("Set alarm").performClick()
        save("6", "15")
        val ring = shadowOf(alarms.scheduledAlarms.single().operation).savedIntent
        // Opens the ring screen the way the alarm's intent would, by navigating to its data URI as
        // a deep link.
        rule.runOnUiThread { rule.activity.navController.navigate(ring.data!!) }
        rule.waitForIdle()
        assertEquals(BackgroundMusicState.Play, alarmMusic.value)
        rule.onNodeWithText("Dismiss").performClick()
        rule.onNodeWithText("Alarm at 06:15").assertExists()
        assertEquals(BackgroundMusicState.Pause, alarmMusic.value)
        // After Dismiss the same time is pending again, so the alarm repeats daily.
        assertScheduledAt(6, 15)
    }

    @Test
    fun backFromTheRingingScreenKeepsTheAlarmDaily() {
        rule.onNodeWithText("Set alarm").performClick()
        save("6", "20")
        // The system drops an alarm once it fires.
        val ring = shadowOf(alarms.nextScheduledAlarm!!.operation).savedIntent
        rule.runOnUiThread { rule.activity.navController.navigate(ring.data!!) }
        rule.waitForIdle()
        // System back from the ring screen must also leave exactly one alarm pending at 06:20.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Alarm at 06:20").assertExists()
        assertScheduledAt(6, 20)
    }
}
