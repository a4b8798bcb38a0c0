/*
 * Tests the nearby churches feature: listing churches by distance from the device's location,
 * waiting for a fix, asking for location permission, saving a church to the library and managing
 * its reminders. Each test starts with no saved churches or reminders and with fine location
 * granted, then opens the list through Home's menu. Locations come from the shadowed
 * LocationManager, either as a last known fix set before opening or as a simulated update
 * afterwards. List order is read from where each name is drawn on screen.
 */
package com.velrovan.kjvbible.nearby

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.getBoundsInRoot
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
import com.velrovan.kjvbible.databases.BibleDatabase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class NearbyChurchTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Getters, so each use reaches the database and the system service through the current
     * activity.
     */
    private val dao get() = BibleDatabase.getInstance(rule.activity).nearbyDao()
    private val locationManager get() = rule.activity.getSystemService(LocationManager::class.java)

    @Before
    fun clearLibrary() {
        // The database outlives a test, so churches and reminders saved by earlier tests are
        // deleted.
        dao.savedChurches().forEach { dao.deleteChurch(it) }
        dao.allReminders().forEach { dao.deleteReminder(it) }
        // Granted before the list opens; the permission test denies it again.
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** Opens the nearby churches from Home's menu. */
    private fun open() {
        rule.onNodeWithText("Read").performClick()
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Nearby churches"))
        rule.onNodeWithText("Nearby churches").performClick()
        rule.waitForIdle()
    }

    /**
     * Builds a GPS fix at the given coordinates, stamped with the current time.
     */
    private fun at(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
    }

    /**
     * Top edge of the named item's bounds, used to compare positions on screen.
     */
    private fun top(name: String) = rule.onNodeWithText(name).getBoundsInRoot().top

    /**
     * Passes only when sorting the names by their top edge gives back the order passed in, so each
     * name must be drawn above the next.
     */
    private fun assertOrder(vararg names: String) =
        assertEquals(names.toList(), names.sortedBy { top(it).value })

    @Test
    fun churchesAreListedByDistanceAndOpenTheirDescription() {
        // A last known fix set before opening lets the list be ordered at once.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(51.53, -0.05))
        open()
        // From this fix the four churches sort in this order; from the fix used in the next two
        // tests the order is exactly reversed.
        assertOrder("Riverside Gospel Hall", "St. Brennan's Parish Church", "Grace Chapel", "Hillside Fellowship")
        rule.onNodeWithText("St. Brennan's Parish Church").performClick()
        rule.onNodeWithText("An old stone parish church", substring = true).assertExists()
    }

    @Test
    fun withoutAKnownLocationTheListWaitsForAFix() {
        open()
        // With no last known location the list shows this message until an update arrives.
        rule.onNodeWithText("Your location is not known yet").assertExists()
        rule.runOnUiThread { shadowOf(locationManager).simulateLocation(at(51.47, -0.2)) }
        rule.waitForIdle()
        rule.onNodeWithText("Your location is not known yet").assertDoesNotExist()
        assertOrder("Hillside Fellowship", "Grace Chapel", "St. Brennan's Parish Church", "Riverside Gospel Hall")
    }

    @Test
    fun aPermissionGrantedAfterOpeningLetsAFixOrderTheList() {
        // Denied so that opening the list has to ask for the permission.
        shadowOf(rule.activity.application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        open()
        val asked = shadowOf(rule.activity).lastRequestedPermission
        // Grants exactly the permissions that were asked for, then reports them as granted: a
        // zero-filled IntArray is all PERMISSION_GRANTED, which is 0.
        shadowOf(rule.activity.application).grantPermissions(*asked.requestedPermissions)
        rule.runOnUiThread {
            // The result is delivered before the location update in the same UI-thread block, so
            // the fix arrives after the screen has been told it may listen.
            rule.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
            shadowOf(locationManager).simulateLocation(at(51.47, -0.2))
        }
        rule.waitForIdle()
        assertOrder("Hillside Fellowship", "Grace Chapel", "St. Brennan's Parish Church", "Riverside Gospel Hall")
    }

    @Test
    fun aSavedChurchIsInTheLibrary() {
        open()
        rule.onNodeWithText("Grace Chapel").performClick()
        rule.onNodeWithText("Save to library").performClick()
        // After saving, the button becomes a disabled Saved to library.
        rule.onNodeWithText("Saved to library").assertIsNotEnabled()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("My Library").performClick()
        // Only the saved church is in the library.
        rule.onNodeWithText("Hillside Fellowship").assertDoesNotExist()
        rule.onNodeWithText("Grace Chapel").performClick()
        rule.onNodeWithText("Reminders").assertExists()
        rule.onNodeWithText("A small chapel", substring = true).assertExists()
    }

    @Test
    fun remindersOfASavedChurchAreAddedEditedAndDeleted() {
        // Saves the first church that loadChurches returns, which the library then lists as Grace
        // Chapel.
        dao.saveChurch(com.velrovan.kjvbible.view.nearbychurch.loadChurches(rule.activity).first())
        open()
        rule.onNodeWithText("My Library").performClick()
        rule.onNodeWithText("Grace Chapel").performClick()
        val alarms = shadowOf(rule.activity.getSystemService(android.app.AlarmManager::class.java))

        rule.onNodeWithText("Add reminder").performClick()
        rule.onNodeWithText("Hour").performTextReplacement("9")
        rule.onNodeWithText("Minute").performTextReplacement("30")
        rule.onNodeWithText("Confirm").performClick()
        rule.onNodeWithText("09:30").assertExists()
        // Each reminder schedules one alarm.
        assertEquals(1, alarms.scheduledAlarms.size)

        rule.onNodeWithContentDescription("Edit reminder").performClick()
        // After the first save the hour field shows 9, and replacing it with 18 makes the reminder
        // 18:30.
        rule.onNodeWithText("9").performTextReplacement("18")
        rule.onNodeWithText("Confirm").performClick()
        rule.onNodeWithText("18:30").assertExists()
        assertEquals(listOf(18), dao.allReminders().map { it.hour })
        // Editing replaces the reminder's alarm instead of adding a second one, and the stored row
        // holds the new hour.
        assertEquals(1, alarms.scheduledAlarms.size)

        rule.onNodeWithContentDescription("Delete reminder").performClick()
        rule.onNodeWithText("18:30").assertDoesNotExist()
        // Deleting the reminder also cancels its alarm.
        assertEquals(0, alarms.scheduledAlarms.size)
    }
}
