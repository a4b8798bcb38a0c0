/*
 * Opens the commentary and compare screens directly through the NavController and checks the texts
 * they show.
 */
package com.velrovan.kjvbible.view.versecomment

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.chapernum
import com.velrovan.kjvbible.view.utils
import com.velrovan.kjvbible.view.verseIndex
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CommentaryCompareTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun open(route: String) = rule.runOnUiThread { rule.activity.navController.navigate(route) }

    private fun shows(text: String) = rule.onNodeWithText(text, substring = true).assertExists()

    @Test
    fun commentaryShowsTheVerseAndTheIntroForVerse0() {
        // The segments are book and chapter counted from 0, then a verse where 0 means the
        // introduction, so "/0/0/2" shows Genesis 1, Verse 2.
        open(Screen.commentview.route + "/0/0/2")
        shows("Genesis 1")
        shows("Verse 2")
        shows("without form, and void")
        // Tapping verse 3 switches the commentary shown to that verse.
        rule.onNodeWithText(" 3 ").performClick()
        shows("and there was light")
        open(Screen.commentview.route + "/0/0/0")
        shows("Introduction")
        shows("in six days")
        open(Screen.commentview.route + "/1/0/0")
        // Book 1, chapter 0 has no commentary, which the screen shows as this text.
        shows("No commentary on this chapter")
    }

    @Test
    fun compareShowsTheChosenVerseInEachVersion() {
        rule.runOnUiThread {
            // The shared selection is set on the UI thread before the screen opens. verseIndex
            // counts from 0, so 2 gives Genesis 1:3.
            utils.booknum.value = 0
            chapernum.value = 0
            verseIndex.value = 2
        }
        open(Screen.versecompare.route)
        shows("Genesis 1:3")
        shows("KJV")
        shows("English")
        // KJV in verse, the World English Bible in eng_verse: one of each.
        shows("And God said, Let there be light")
        shows("God said, “Let there be light,”")
    }
}
