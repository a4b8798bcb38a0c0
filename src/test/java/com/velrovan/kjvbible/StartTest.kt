/*
 * Robolectric tests of the app's start: each launches MainActivity through the Compose rule,
 * checks the onboarding texts, then taps Read and checks where navigation lands.
 */
package com.velrovan.kjvbible

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsOnOnboarding() {
        rule.onNodeWithText("KJV Bible").assertExists()
        rule.onNodeWithText("Read").assertExists()
    }

    @Test
    fun readLeadsToHome() {
        rule.onNodeWithText("Read").performClick()
        rule.waitForIdle()
        // currentDestination's route is the declared pattern with its argument placeholders, not
        // the values passed, so the test compares against that template.
        assertEquals(
            "${Screen.home.route}/{counter}/{chap}/{bookname}/{versecount}",
            rule.activity.navController.currentDestination?.route
        )
    }
}
