/*
 * Tests the popular verse cards of the "Hope" category: reading a verse in Home, saving it as a
 * bookmark, and sharing it as text or as an image. The @Before step opens the category through the
 * NavController and checks its first card, so every test starts on that list. Each test then acts
 * on the first card's buttons through onFirst.
 */
package com.velrovan.kjvbible.view.verseeditor

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.viewModel.Bookmark_viewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class PopularVerseTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** Opens the categories and the "Hope" one: Jeremiah 29:11 comes first. */
    @Before
    fun openHope() {
        rule.runOnUiThread { rule.activity.navController.navigate(Screen.popularverseCategory.route) }
        rule.onNodeWithText("Hope").performClick()
        rule.onNodeWithText("Jeremiah 29:11").assertExists()
        rule.onNodeWithText("For I know the thoughts that I think toward you", substring = true).assertExists()
        rule.onNodeWithText("Romans 15:13").assertExists()
    }

    @Test
    fun readOpensHomeAtTheVerse() {
        // Several cards have a "Read" button, and onFirst takes the Jeremiah 29:11 card.
        rule.onAllNodesWithText("Read").onFirst().performClick()
        rule.onNodeWithText(" Jeremiah ").assertExists()
        // Home opens at the verse, whose row reads number, dot, text.
        rule.onNodeWithText("11.For I know the thoughts", substring = true).assertExists()
    }

    @Test
    fun saveKeepsTheVerseAmongTheBookmarks() {
        val bookmarks = ViewModelProvider(rule.activity)[Bookmark_viewModel::class.java]
        // Counted from 0, the values 23, 28 and 10 give Jeremiah 29:11. The bookmark is checked
        // absent first, so the Save tap alone adds it.
        assertFalse(bookmarks.BookmarkChecker(23, 28, 10))
        rule.onAllNodesWithText("Save").onFirst().performClick()
        assertTrue(bookmarks.BookmarkChecker(23, 28, 10))
        // Save confirms with this toast.
        assertEquals("Saved to favourites", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sharesAsTextOrOpensItAsAnImage() {
        rule.onAllNodesWithText("Share").onFirst().performClick()
        rule.onNodeWithText("Share as text").performClick()
        val chooser = shadowOf(rule.activity).nextStartedActivity
        // The typed getParcelableExtra overload unwraps the send intent from the chooser.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text ends with a dash and the reference.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("- Jeremiah 29:11"))

        rule.onAllNodesWithText("Share").onFirst().performClick()
        rule.onNodeWithText("Share as image").performClick()
        // The image option opens a "Verse image" screen holding the verse text.
        rule.onNodeWithText("Verse image").assertExists()
        rule.onNodeWithText("For I know the thoughts", substring = true).assertExists()
    }
}
