package com.velrovan.kjvbible.home

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.MainActivity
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
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun closePopup() {
        commonpopupvariable.value = utils.closeCommonPopup
    }

    /** Opens Home and presses the system back button, which asks whether to leave the app. */
    private fun backAtHome() {
        rule.onNodeWithText("Read").performClick()
        rule.waitForIdle()
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        rule.onNodeWithText("Are you sure you want to exit KJV Bible app?").assertExists()
    }

    @Test
    fun noKeepsHome() {
        backAtHome()
        rule.onNodeWithText("No").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Are you sure you want to exit KJV Bible app?").assertDoesNotExist()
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
}
