/*
 * Checks the settings menu reached from Home, the searchable hamburger menu, and several screens
 * opened from them, with the stub server rule wrapped around the activity. The click helper taps a
 * node by its text and waits for idle. menuClick first scrolls the single scrollable list until
 * the entry is composed, because entries off screen are not in the semantics tree. Tests seed
 * their state directly through the Room database or shared preferences. They read results back
 * from the NavController, from intents Robolectric recorded, or from posted notifications.
 */
package com.velrovan.kjvbible.view

import android.app.Notification
import android.app.NotificationManager
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.StubServerRule
import com.velrovan.kjvbible.databases.BibleDatabase
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.stubs.BillingStandIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class MenusTest {
    @get:Rule(order = 0)
    val server = StubServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each use reads the activity's current NavController rather than one captured
     * when the test object was built.
     */
    private val nav get() = rule.activity.navController
    private fun text(id: Int) = rule.activity.getString(id)
    private fun click(label: String) = rule.onNodeWithText(label).performClick().also { rule.waitForIdle() }
    /**
     * substring = true lets a label match inside a longer text, such as a verse row.
     */
    private fun shows(label: String) = rule.onNodeWithText(label, substring = true).assertExists()

    /** Opens Home and taps its settings icon. */
    private fun openMenu() {
        click("Read")
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.waitForIdle()
    }

    private fun menuClick(label: String) {
        // onNode needs exactly one scrollable node on screen; more than one or none fails the
        // lookup.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(label))
        click(label)
    }

    @Test
    fun settingsIconOpensTheMenuAndEachEntryOpensItsScreen() {
        openMenu()
        for (entry in menuEntries) {
            menuClick(text(entry.name))
            // Only the part before '/' is compared, so routes with argument segments still match:
            // "x/{a}" and "x/1" both give "x".
            assertEquals(entry.route.substringBefore('/'), nav.currentDestination!!.route!!.substringBefore('/'))
            // Popping returns to the menu before the next entry is tried, and the next assert
            // proves each entry opened exactly one level down.
            rule.runOnUiThread { nav.popBackStack() }
            rule.waitForIdle()
            assertEquals(Screen.menu.route, nav.currentDestination!!.route)
        }
    }

    @Test
    fun hamburgerMenuSearchFiltersTheEntriesByName() {
        rule.runOnUiThread { nav.navigate(Screen.hambarMenuScreen.route) }
        rule.waitForIdle()
        // Typing "rate" keeps "Rate us" and drops "Calendar", so matching ignores case, since the
        // entry holds only "Rate".
        rule.onNodeWithText(text(com.velrovan.kjvbible.R.string.menu_search)).performTextInput("rate")
        shows("Rate us")
        rule.onNodeWithText("Calendar").assertDoesNotExist()
        click("Rate us")
        assertEquals(Screen.rateus.route, nav.currentDestination!!.route)
        rule.runOnUiThread { nav.popBackStack() }
        rule.waitForIdle()
        // Back on the menu the search starts empty again: every entry shows.
        shows("Calendar")
        // Scrolling to "App activity" proves the unfiltered list includes it again.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("App activity"))
    }

    @Test
    fun aNoteAndABookmarkOpenTheirVersesFromMyLibrary() {
        val db = BibleDatabase.getInstance(rule.activity).openHelper.writableDatabase
        // Both tables are emptied, so the library lists only the rows inserted below.
        for (table in listOf("NoteEntity", "BookmarkEntity")) db.execSQL("DELETE FROM $table")
        // Genesis 1:3 and John 3:16 (the tables count from 0).
        db.execSQL("INSERT INTO NoteEntity (book_num, chapter_num, verse_num, note, time, checkForInternet) VALUES (?, ?, ?, ?, ?, ?)", arrayOf(0, 0, 2, "Light first", 1L, 0))
        // Counted from 0, the values 42, 2 and 15 give John 3:16, the bookmark opened at the end.
        db.execSQL("INSERT INTO BookmarkEntity (book_num, chapter_num, verse_num) VALUES (?, ?, ?)", arrayOf(42, 2, 15))
        openMenu()
        menuClick("My Library")
        // The note's text shows in the library, and its row is labelled with the one-based
        // reference "Genesis 1:3".
        shows("Light first")
        click("Genesis 1:3")
        // The reader's header carries the book name padded with spaces, and its verse rows read
        // number, dot, text.
        shows(" Genesis ")
        shows("3.And God said, Let there be light")
        // Going back from the reader returns to My Library, where the Bookmarks tab is then
        // chosen.
        rule.runOnUiThread { nav.popBackStack() }
        rule.waitForIdle()
        click("Bookmarks")
        click("John 3:16")
        shows(" John ")
        shows("16.For God so loved the world")
    }

    @Test
    fun lowRatingOpensSupportAndDonationStaysUnpaid() {
        openMenu()
        menuClick("Rate us")
        // With two stars, Rate leads to a screen whose screentype argument is "rateus", which
        // holds the support form filled in next.
        rule.onNodeWithContentDescription("2 stars").performClick()
        click("Rate")
        assertEquals("rateus", nav.currentBackStackEntry!!.arguments!!.getString("screentype"))
        rule.onNodeWithText(text(com.velrovan.kjvbible.R.string.support_message)).performTextInput("Too small")
        click("Send")
        // Robolectric records the activities that were started. The next one is the mail intent,
        // whose data must be "mailto:" followed by the support address string resource.
        val mail = shadowOf(rule.activity).nextStartedActivity
        assertEquals("mailto:" + text(com.velrovan.kjvbible.R.string.support_email), mail.dataString)
        rule.runOnUiThread { nav.navigate(Screen.fundDonation.route) }
        rule.waitForIdle()
        // BillingStandIn is set to answer unpaid, so Donate must end on the failure text.
        BillingStandIn.answerPaidForTest(false)
        click("Donate")
        // Polls for up to 10 s, idling the main looper each time, until the failure text exists.
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); rule.onAllNodes(hasText("Payment not completed")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun switchingOnTheVerseNotificationPostsItAndKeepsItInTheHistory() {
        // Clearing the stored history first makes the empty-history text the expected starting
        // state.
        utils.sharedHelper.putString(rule.activity, NOTIFICATION_HISTORY_KEY, "")
        openMenu()
        menuClick("Notifications")
        click("Notification history")
        shows("No notifications yet")
        rule.runOnUiThread { nav.popBackStack() }
        rule.waitForIdle()
        // The screen holds exactly one toggleable node, the notification switch, and switching it
        // on posts a notification at once.
        rule.onNode(isToggleable()).performClick()
        // single() fails unless exactly one notification was posted.
        val posted = shadowOf(rule.activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        click("Notification history")
        // The history lists that notification by its title.
        shows(posted.extras.getString(Notification.EXTRA_TITLE)!!)
    }
}
