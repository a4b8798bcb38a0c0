/*
 * Sets up a daily alarm and per-reminder alarms through AlarmManager.setAlarmClock. Each alarm
 * fires a PendingIntent that opens MainActivity on the trigger deep link. The alarm's hour, minute
 * and next fire time are stored through sharedHelper, and a stored time of 0 means no alarm is
 * set. The home screen shows that state, and the edit screen validates the typed fields before
 * scheduling. The trigger screen plays a looping alarm sound, reschedules the alarm and every
 * reminder for their next day, and publishes the playing state in alarmMusic.
 */
package com.velrovan.kjvbible.view.AlarmScreens

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.databases.BibleDatabase
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.nonScaledSp
import com.velrovan.kjvbible.view.backgroundMusic.BackgroundMusicState
import com.velrovan.kjvbible.view.prayerbook.ChurchTopBar
import com.velrovan.kjvbible.view.utils
import com.velrovan.kjvbible.view.utils.Companion.sharedHelper
import java.util.Calendar

/** The deep link of the trigger screen: every alarm and church reminder opens it when it rings. */
const val ALARM_TRIGGER_URI = "kjvbible://alarmtrigger"
/**
 * These are the request codes that keep the PendingIntents apart, because their intents are
 * otherwise identical. A reminder with id 7 uses code 1007.
 */
const val ALARM_CODE = 0
const val REMINDER_CODE = 1000

/** Whether the trigger screen's alarm sound is playing. */
val alarmMusic = mutableStateOf(BackgroundMusicState.Pause)

/**
 * PendingIntents with the same request code and an equal intent resolve to the same one, so
 * cancelAlarm can rebuild this intent and cancel what scheduleAlarm set. FLAG_UPDATE_CURRENT
 * refreshes the extras of an existing intent instead of making a new one.
 */
private fun ringIntent(context: Context, code: Int): PendingIntent = PendingIntent.getActivity(
    context, code, Intent(Intent.ACTION_VIEW, Uri.parse(ALARM_TRIGGER_URI), context, MainActivity::class.java),
    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
)

/** Sets an alarm clock at the next hour:minute that is still to come; returns its time. */
fun scheduleAlarm(context: Context, code: Int, hour: Int, minute: Int): Long {
    // At 14:30 a request for 09:00 first gives today 09:00:00.000, which has passed, so one day is
    // added and the alarm lands on tomorrow at 09:00. A time equal to now also moves to the next
    // day.
    val at = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
    }.timeInMillis
    // No show intent is given to AlarmClockInfo. The !! throws if the system returns no
    // AlarmManager.
    context.getSystemService(AlarmManager::class.java)!!.setAlarmClock(AlarmManager.AlarmClockInfo(at, null), ringIntent(context, code))
    return at
}

/**
 * Cancels only the alarm whose PendingIntent was built with the same code.
 */
fun cancelAlarm(context: Context, code: Int) = context.getSystemService(AlarmManager::class.java)!!.cancel(ringIntent(context, code))

/**
 * Saves the hour and minute together with the scheduled time, and that nonzero time is what marks
 * an alarm as set for the other screens.
 */
private fun setAlarm(context: Context, hour: Int, minute: Int) {
    sharedHelper.putInt(context, utils.hour, hour)
    sharedHelper.putInt(context, utils.minutes, minute)
    sharedHelper.putLong(context, utils.alarmTime, scheduleAlarm(context, ALARM_CODE, hour, minute))
}

/** The hour and minute typed, or null when they are no time of day. */
internal fun parseTime(hour: String, minute: String): Pair<Int, Int>? {
    // Surrounding spaces are trimmed before parsing, so " 7" and "5" give 7 to 5. Blank or
    // non-numeric text gives null.
    val h = hour.trim().toIntOrNull() ?: return null
    val m = minute.trim().toIntOrNull() ?: return null
    // Values out of range are rejected, so "24" or "-1" for the hour gives null.
    return if (h in 0..23 && m in 0..59) h to m else null
}

/**
 * Writes every keystroke straight into the caller's states with no filtering; only parseTime
 * checks the values when Save is pressed.
 */
@Composable
internal fun TimeFields(hour: MutableState<String>, minute: MutableState<String>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(hour.value, { hour.value = it }, Modifier.width(100.dp), label = { Text("Hour") })
        Text(" : ", fontSize = utils.text_size_18.nonScaledSp)
        OutlinedTextField(minute.value, { minute.value = it }, Modifier.width(100.dp), label = { Text("Minute") })
    }
}

@Composable
fun AlarmHomeScreen(mainActivity: MainActivity, navController: NavHostController) {
    // Read once from preferences when first remembered. Deleting updates both the preference and
    // this state, so the screen recomposes.
    var at by remember { mutableLongStateOf(sharedHelper.getLong(mainActivity, utils.alarmTime)) }
    Column(Modifier.fillMaxSize()) {
        ChurchTopBar("Alarm") { navController.popBackStack() }
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The hour and minute are read from preferences on each composition and zero-padded,
            // so 9 and 5 show as 09:05.
            Text(
                if (at == 0L) "No alarm set"
                else "Alarm at %02d:%02d".format(sharedHelper.getInt(mainActivity, utils.hour), sharedHelper.getInt(mainActivity, utils.minutes)),
                fontSize = utils.text_size_18.nonScaledSp
            )
            Button(onClick = { navController.navigate(Screen.alarmEdit.route) }) { Text(if (at == 0L) "Set alarm" else "Edit alarm") }
            // Deleting cancels the scheduled alarm and zeroes the stored time, which returns the
            // screen to its "No alarm set" state.
            if (at != 0L) Button(onClick = {
                cancelAlarm(mainActivity, ALARM_CODE)
                sharedHelper.putLong(mainActivity, utils.alarmTime, 0L)
                at = 0L
            }) { Text("Delete alarm") }
        }
    }
}

@Composable
fun AlarmEditScreen(mainActivity: MainActivity, navController: NavHostController) {
    // A stored time of 0 means no alarm is set, so the fields start empty.
    val isSet = sharedHelper.getLong(mainActivity, utils.alarmTime) != 0L
    val hour = remember { mutableStateOf(if (isSet) sharedHelper.getInt(mainActivity, utils.hour).toString() else "") }
    // The minute is padded and the hour is not, so 9 and 5 prefill as "9" and "05".
    val minute = remember { mutableStateOf(if (isSet) "%02d".format(sharedHelper.getInt(mainActivity, utils.minutes)) else "") }
    Column(Modifier.fillMaxSize()) {
        ChurchTopBar(if (isSet) "Edit alarm" else "Set alarm") { navController.popBackStack() }
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            TimeFields(hour, minute)
            // An invalid time only shows a toast and stays on this screen. A valid time is
            // scheduled and then the screen pops back.
            Button(onClick = {
                val time = parseTime(hour.value, minute.value)
                if (time == null) utils.ToastMessage(mainActivity, "Enter a time from 00:00 to 23:59")
                else {
                    setAlarm(mainActivity, time.first, time.second)
                    navController.popBackStack()
                }
            }) { Text("Save") }
        }
    }
}

/** Shown when an alarm or reminder rings: plays the alarm sound until dismissed. */
@Composable
fun AlarmTriggerScreen(mainActivity: MainActivity, navController: NavHostController) {
    // Keyed on Unit, so the setup runs once when the screen enters composition, and onDispose runs
    // when it leaves.
    DisposableEffect(Unit) {
        // If any step of creating or starting the player throws, player is null, so no sound plays
        // and alarmMusic stays at Pause.
        val player = runCatching {
            MediaPlayer().apply {
                setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build())
                setDataSource(mainActivity, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
                isLooping = true
                prepare()
                start()
            }
        }.getOrNull()
        alarmMusic.value = if (player != null) BackgroundMusicState.Play else BackgroundMusicState.Pause
        // Each alarm and reminder rings daily: set them again for their next time as soon as one rings.
        if (sharedHelper.getLong(mainActivity, utils.alarmTime) != 0L) {
            // The stored time has just passed, so scheduleAlarm moves it to the next day.
            setAlarm(mainActivity, sharedHelper.getInt(mainActivity, utils.hour), sharedHelper.getInt(mainActivity, utils.minutes))
        }
        // Each reminder is rescheduled under REMINDER_CODE plus its id, the same code needed to
        // cancel it later.
        BibleDatabase.getInstance(mainActivity).nearbyDao().allReminders()
            .forEach { scheduleAlarm(mainActivity, REMINDER_CODE + it.id, it.hour, it.minute) }
        // Releasing the player stops the looping sound whenever the screen leaves composition,
        // including through Dismiss.
        onDispose {
            player?.release()
            alarmMusic.value = BackgroundMusicState.Pause
        }
    }
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Text("Alarm", fontSize = 32.nonScaledSp)
        Button(onClick = { navController.popBackStack() }, Modifier.padding(24.dp)) { Text("Dismiss") }
    }
}
