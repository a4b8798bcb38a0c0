/*
 * Exercises the Bible story list and reader: opening a story with its passage, marking it read so
 * it appears in My Library, searching by title, and sharing. Before each test, the story home is
 * opened through the activity's NavController on the UI thread, so every test starts on that list.
 * Shared text and intents are read back from the activity that Robolectric records.
 */
package com.velrovan.kjvbible.view.bible_story

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class BibleStoryTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun openStories() {
        // Navigation runs on the UI thread, and the first finder in each test waits for the list
        // to compose.
        rule.runOnUiThread { rule.activity.navController.navigate(Screen.bibleStoryHome.route) }
    }

    @Test
    fun opensStoryWithItsPassage() {
        rule.onNodeWithText("Noah and the Ark").performClick()
        // The reader shows the passage reference, and each verse is prefixed with its number and a
        // space.
        rule.onNodeWithText("Genesis 6:9-22").assertExists()
        rule.onNodeWithText("9 These are the generations of Noah", substring = true).assertExists()
    }

    @Test
    fun storyMarkedReadIsInTheLibrary() {
        rule.onNodeWithContentDescription("My Library").performClick()
        // The library starts with no read stories in this test.
        rule.onNodeWithText("No stories found").assertExists()
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("The Creation").performClick()
        // Marking the story read puts it in My Library, and the back press that follows returns to
        // the list.
        rule.onNodeWithText("Mark as read").performClick()
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithContentDescription("My Library").performClick()
        // Only the story marked read appears there.
        rule.onNodeWithText("Noah and the Ark").assertDoesNotExist()
        rule.onNodeWithText("The Creation").performClick()
        rule.onNodeWithText("1 In the beginning God created the heaven and the earth.").assertExists()
        // The button now offers the opposite action.
        rule.onNodeWithText("Mark as unread").assertExists()
    }

    @Test
    fun searchFindsStoryByTitleOrNone() {
        rule.onNodeWithContentDescription("Search").performClick()
        // The query "prodigal" matches "The Prodigal Son" despite the letter case.
        rule.onNode(hasSetTextAction()).performTextInput("prodigal")
        rule.onNodeWithText("The Creation").assertDoesNotExist()
        rule.onNodeWithText("The Prodigal Son").assertExists()
        // A query that no title contains empties the list and shows the empty text.
        rule.onNode(hasSetTextAction()).performTextReplacement("pharaoh")
        rule.onNodeWithText("The Prodigal Son").assertDoesNotExist()
        rule.onNodeWithText("No stories found").assertExists()
        rule.onNode(hasSetTextAction()).performTextReplacement("Prodigal")
        rule.onNodeWithText("The Prodigal Son").performClick()
        rule.onNodeWithText("Luke 15:11-32").assertExists()
    }

    @Test
    fun shareOpensTheShareSheet() {
        rule.onNodeWithText("David and Goliath").performClick()
        rule.onNodeWithContentDescription("Share").performClick()
        // The story is shared through a chooser intent that wraps an ACTION_SEND intent.
        val chooser = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text starts with the title, a newline, the reference, a newline, and then the
        // passage from verse 40. On failure, the assertion message shows the actual text.
        assertTrue(text, text.startsWith("David and Goliath\nI Samuel 17:40-50\n40 And he took his staff"))
    }
}
