/*
 * Robolectric tests of Home, the reader: they open it through the onboarding's Read button and
 * check that it starts at Genesis 1, that the book list, chapter grid and footer arrow change
 * chapter, and that search lists verses and opens one. Verse texts are matched by their numbered
 * opening words, such as 1.In the beginning, and the popup flags are reset before each test.
 */
package com.velrovan.kjvbible.home

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bookListPopup
import com.velrovan.kjvbible.view.counter
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HomeTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** The popups' state lives for the whole test run: each test starts with them closed. */
    @Before
    fun closePopups() {
        counter.value = false
        bookListPopup.targetState = false
    }

    private fun openHome() {
        rule.onNodeWithText("Read").performClick()
        rule.waitForIdle()
    }

    private fun verse(text: String) = rule.onNodeWithText(text, substring = true).assertExists()

    /** Taps the chapter badge of the top bar and picks a chapter in the grid. */
    private fun pickChapter(shown: String, number: String) {
        rule.onNodeWithText(shown).performClick()
        rule.waitForIdle()
        // The chapter grid is taken as the last scrollable node, after Home's verse list, and
        // scrolled until the wanted number is composed.
        rule.onAllNodes(hasScrollAction()).onLast().performScrollToNode(hasText(number))
        rule.onNodeWithText(number).performClick()
        rule.waitForIdle()
    }

    /** Scrolls to the footer and taps its only arrow. */
    private fun tapArrow() {
        rule.onNode(hasScrollAction()).performScrollToNode(hasContentDescription("arrow"))
        // onNodeWithContentDescription fails when two arrows match, so this is only used on
        // chapters with one arrow, the first and last of a book.
        rule.onNodeWithContentDescription("arrow").performClick()
        rule.waitForIdle()
    }

    @Test
    fun searchListsTheVersesOfAWordAndOneOpensOnHome() {
        openHome()
        rule.onNodeWithContentDescription("Search").performClick()
        rule.waitForIdle()
        // Before any word is typed, no result is listed.
        rule.onNodeWithText("Genesis", substring = true).assertDoesNotExist()
        rule.onNode(hasSetTextAction()).performTextInput("mahalaleel")
        rule.waitForIdle()
        verse("Genesis 5:12")
        // The results run from Genesis to later books, so the list is scrolled to the Nehemiah
        // entry before tapping it.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Nehemiah 11:4"))
        rule.onNodeWithText("Nehemiah 11:4").performClick()
        rule.waitForIdle()
        verse("And at Jerusalem dwelt certain")
        // Back returns to the search screen with its word and results kept.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        rule.onNodeWithText("mahalaleel").assertExists()
        verse("I Chronicles 1:2")
    }

    @Test
    fun opensAtGenesisOne() {
        openHome()
        rule.onNodeWithText(" Genesis ").assertExists()
        verse("1.In the beginning God created the heaven and the earth.")
    }

    @Test
    fun bookListOpensABookAndChapter() {
        openHome()
        rule.onNodeWithText(" Genesis ").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Exodus").performClick()
        rule.waitForIdle()
        // Choosing Exodus opens its chapter grid, where 3 picks chapter 3; the verse checked below
        // is the first of that chapter.
        rule.onNodeWithText("3").performClick()
        rule.waitForIdle()
        rule.onNodeWithText(" Exodus ").assertExists()
        verse("1.Now Moses kept the flock of Jethro his father in law")
    }

    @Test
    fun chapterGridOpensTheChosenChapter() {
        openHome()
        // The top bar badge shows 1 at Genesis 1; 2 is picked from the grid.
        pickChapter("1", "2")
        verse("1.Thus the heavens and the earth were finished")
    }

    @Test
    fun nextAndPreviousChapterStopAtTheBookEnds() {
        openHome()
        // Genesis 1 has no previous chapter: its one arrow goes to chapter 2.
        tapArrow()
        verse("1.Thus the heavens and the earth were finished")
        // Genesis 50, the last chapter, has no next arrow: its one arrow goes back to chapter 49.
        pickChapter("2", "50")
        rule.onNode(hasScrollAction()).performScrollToNode(hasContentDescription("arrow"))
        // Exactly one arrow must exist at the last chapter.
        rule.onAllNodesWithContentDescription("arrow").assertCountEquals(1)
        tapArrow()
        verse("1.And Jacob called unto his sons")
    }
}
