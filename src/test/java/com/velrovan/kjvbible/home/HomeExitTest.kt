/*
 * Robolectric tests of leaving the app from Home: a system back press there must show an exit
 * question, No must keep Home and the activity alive, and Yes must finish the activity. The stub
 * server rule starts before the activity, and each test first closes the shared popup so a popup
 * from an earlier test can't get in the way.
 */
package com.velrovan.kjvbible.home

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.StubServerRule
import com.velrovan.kjvbible.view.commonpopupvariable
import com.velrovan.kjvbible.view.utils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HomeExitTest {
    @get:Rule(order = 0)
    val server = StubServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun closePopup() {
        commonpopupvariable.value = utils.closeCommonPopup
    }

    /** Opens Home and presses the system back button, which asks whether to leave the app. */
    private fun backAtHome() {
        rule.onNodeWithText("Read").performClick()
        rule.waitForIdle()
        asksToLeave()
    }

    private fun back() {
        // The back dispatcher is driven on the UI thread, as a real back press would be, and the
        // test then waits for the screen to settle.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
    }

    private fun asksToLeave() {
        back()
        rule.onNodeWithText("Are you sure you want to exit KJV Bible app?").assertExists()
    }

    @Test
    fun noKeepsHome() {
        backAtHome()
        rule.onNodeWithText("No").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Are you sure you want to exit KJV Bible app?").assertDoesNotExist()
        // The spaces belong to the book label of Home's top bar, so this exact match finds that
        // label.
        rule.onNodeWithText(" Genesis ").assertExists()
        assertFalse(rule.activity.isFinishing)
    }

    @Test
    fun yesFinishesTheActivity() {
        backAtHome()
        rule.onNodeWithText("Yes").performClick()
        rule.waitForIdle()
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun backAtHomeAfterTheCalendarAsksToLeave() {
        rule.onNodeWithText("Read").performClick()
        rule.onNodeWithContentDescription("Settings").performClick()
        // The Settings menu scrolls, so Calendar is brought into view before the tap.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Calendar"))
        rule.onNodeWithText("Calendar").performClick()
        rule.waitForIdle()
        // The first back leaves Calendar for Home without asking; only the second one, on Home,
        // shows the question.
        back()
        rule.onNodeWithText(" Genesis ").assertExists()
        asksToLeave()
        rule.onNodeWithText("Yes").performClick()
        rule.waitForIdle()
        assertTrue(rule.activity.isFinishing)
    }
}
