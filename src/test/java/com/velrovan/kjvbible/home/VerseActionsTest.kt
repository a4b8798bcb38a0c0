/*
 * Robolectric tests of the verse actions on Home: each test taps a verse of Genesis 1 to open its
 * popup, uses a note, bookmark, highlight, copy or link, and checks the screen and the rows
 * written to the app's database. The test reads and writes those tables directly through the
 * database's SQLite helper, inserting notes as starting state and querying them afterwards. Shared
 * popup flags, the in-memory highlight list and the four mark tables are cleared before and after
 * every test, so each test starts from an empty Genesis 1.
 */
package com.velrovan.kjvbible.home

import android.content.ClipboardManager
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.Entity.roomEntity.NoteEntity
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.databases.BibleDatabase
import com.velrovan.kjvbible.view.bookListPopup
import com.velrovan.kjvbible.view.commonpopupvariable
import com.velrovan.kjvbible.view.counter
import com.velrovan.kjvbible.view.highlighterclass
import com.velrovan.kjvbible.view.listofversecolors
import com.velrovan.kjvbible.view.note
import com.velrovan.kjvbible.view.popUp_state
import com.velrovan.kjvbible.view.textClickChecker
import com.velrovan.kjvbible.view.utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * Notes, bookmarks, highlights and read marks of Genesis 1 (verse 2 is verse_num 1 of chapter 0), on a
 * phone-sized screen: the note popup is about 650dp tall.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class VerseActionsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Taken from the same getInstance call the app's view model uses, so its queries see the rows
     * the screens write.
     */
    private val db = BibleDatabase.getInstance(ApplicationProvider.getApplicationContext()).openHelper.writableDatabase

    /** The popups' state and the verse marks live for the whole test run: each test starts and ends without them. */
    @Before
    @After
    fun reset() {
        counter.value = false
        bookListPopup.targetState = false
        popUp_state.value = 0
        textClickChecker.value = -1
        commonpopupvariable.value = utils.closeCommonPopup
        note = TextFieldValue("")
        // The !! makes this throw if the list is null; clearing it empties the highlight colours
        // kept in memory.
        listofversecolors!!.clear()
        // Deletes every row, not just Genesis 1's, of the note, bookmark, colour and read-mark
        // tables.
        for (table in listOf("NoteEntity", "BookmarkEntity", "VerseColorEntity", "MarkAsReadEntity")) db.execSQL("DELETE FROM $table")
    }

    private fun storedNote(): String? =
        db.query("SELECT note FROM NoteEntity WHERE book_num = 0 AND chapter_num = 0 AND verse_num = 1").use { if (it.moveToFirst()) it.getString(0) else null }

    private fun readMarks(): Int =
        db.query("SELECT COUNT(*) FROM MarkAsReadEntity WHERE book_num = 0 AND chapter_num = 0").use { it.moveToFirst(); it.getInt(0) }

    /** Home at Genesis 1; taps verse 2 (opening its popup) and the popup's note icon. */
    private fun openNoteOfVerseTwo() {
        rule.onNodeWithText("Read").performClick()
        rule.waitForIdle()
        // Tapping a verse's text opens its action popup, which holds the note icon.
        rule.onNodeWithText("2.And the earth was without form", substring = true).performClick()
        rule.onNodeWithContentDescription("note").performClick()
        rule.waitForIdle()
    }

    private fun typeAndClick(text: String, button: String) {
        // Replaces the field's whole text, so a note already shown there is overwritten, not
        // appended to.
        rule.onNode(hasSetTextAction()).performTextReplacement(text)
        rule.onNodeWithText(button).performClick()
        rule.waitForIdle()
    }

    @Test
    fun savesANote() {
        openNoteOfVerseTwo()
        typeAndClick("Light is coming", "Save")
        // The confirmation shows and the row holds exactly the typed text.
        rule.onNodeWithText("Note saved").assertExists()
        assertEquals("Light is coming", storedNote())
    }

    @Test
    fun updatesANote() {
        // A stored note makes the popup offer Update and show the old text.
        db.execSQL("INSERT INTO NoteEntity (book_num, chapter_num, verse_num, note, time, checkForInternet) VALUES (0, 0, 1, 'Old', 0, 0)")
        openNoteOfVerseTwo()
        rule.onNode(hasSetTextAction()).assert(hasText("Old"))
        typeAndClick("New", "Update")
        // Both the confirmation text and the stored row must change.
        rule.onNodeWithText("Note updated").assertExists()
        assertEquals("New", storedNote())
    }

    @Test
    fun theNotePopupOfASecondVerseStartsEmpty() {
        openNoteOfVerseTwo()
        // The draft is typed but never saved before the popup is closed.
        rule.onNode(hasSetTextAction()).performTextInput("Draft")
        rule.onNodeWithText("Not now").performClick()
        rule.onNodeWithContentDescription("close").performClick()
        rule.onNodeWithText("3.And God said", substring = true).performClick()
        rule.onNodeWithContentDescription("note").performClick()
        // The field must not carry verse 2's draft over to verse 3.
        rule.onNode(hasSetTextAction()).assert(hasText(""))
    }

    private fun verseColour(text: String): Color {
        val results = mutableListOf<TextLayoutResult>()
        // The GetTextLayoutResult action fills the list with the verse's current text layout,
        // whose style gives the colour the verse is drawn in.
        rule.onNodeWithText(text, substring = true).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(results)
        return results[0].layoutInput.style.color
    }

    @Test
    fun aVerseOpenedFromMyLibraryIsDrawnVisiblyOnce() {
        db.execSQL("INSERT INTO NoteEntity (book_num, chapter_num, verse_num, note, time, checkForInternet) VALUES (0, 0, 1, 'Old', 0, 0)")
        rule.onNodeWithText("Read").performClick()
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("My Library"))
        rule.onNodeWithText("My Library").performClick()
        // My Library lists the stored note by its reference; tapping it opens Home at that verse.
        rule.onNodeWithText("Genesis 1:2").performClick()
        rule.waitForIdle()
        // A zero alpha would mean the verse is drawn fully transparent.
        assertNotEquals(0f, verseColour("2.And the earth was without form").alpha)
        // Back on the Home under the menu, verse 2 is drawn like verse 1 again.
        repeat(3) { rule.runOnUiThread { rule.activity.navController.popBackStack() } }
        rule.waitForIdle()
        assertEquals(verseColour("1.In the beginning"), verseColour("2.And the earth was without form"))
    }

    @Test
    fun deletesANote() {
        db.execSQL("INSERT INTO NoteEntity (book_num, chapter_num, verse_num, note, time, checkForInternet) VALUES (0, 0, 1, 'Old', 0, 0)")
        openNoteOfVerseTwo()
        // With a note stored, the popup offers Delete note, which removes the row.
        rule.onNodeWithText("Delete note").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Note deleted").assertExists()
        assertNull(storedNote())
    }

    @Test
    fun anEmptyNoteIsNotStored() {
        openNoteOfVerseTwo()
        // Whitespace alone counts as empty: a toast asks for text and no row is written.
        typeAndClick("   ", "Save")
        assertEquals("Please enter something", ShadowToast.getTextOfLatestToast())
        assertNull(storedNote())
    }

    @Test
    fun bookmarkAndHighlightStayAfterReopeningTheChapter() {
        rule.onNodeWithText("Read").performClick()
        rule.waitForIdle()
        val verseTwo = rule.onNodeWithText("2.And the earth was without form", substring = true)
        verseTwo.performClick()
        rule.onNodeWithContentDescription("bookmark").performClick()
        // Highlight buttons are found by the colour code in their content description.
        rule.onNodeWithContentDescription("highlight #A5D6A7").performClick()
        rule.onNodeWithContentDescription("close").performClick()
        // To chapter 2 and back to chapter 1 through the chapter grid of the top bar.
        for ((shown, number) in listOf("1" to "2", "2" to "1")) {
            rule.onNodeWithText(shown).performClick()
            rule.waitForIdle()
            rule.onAllNodes(hasScrollAction()).onLast().performScrollToNode(hasText(number))
            rule.onNodeWithText(number).performClick()
            rule.waitForIdle()
        }
        // The same matcher is used again, so the verse is found afresh in the reopened chapter.
        verseTwo.performClick()
        rule.onNodeWithContentDescription("bookmarked").assertExists()
        // The chosen colour's button carries both its colour and selected in its description.
        rule.onNode(hasContentDescription("highlight #A5D6A7") and hasContentDescription("selected")).assertExists()
    }

    @Test
    fun anotherHighlightColourReplacesTheVersesColour() {
        rule.onNodeWithText("Read").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("2.And the earth was without form", substring = true).performClick()
        rule.onNodeWithContentDescription("highlight #A5D6A7").performClick()
        // The colour row takes taps again half a second after one.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        rule.onNodeWithContentDescription("highlight #90CAF9").performClick()
        rule.onNode(hasContentDescription("highlight #90CAF9") and hasContentDescription("selected")).assertExists()
        // The in-memory list holds one entry with the second colour, so the new colour replaced
        // the old one rather than being added.
        assertEquals(listOf(highlighterclass(0, 0, 1, "#90CAF9")), listofversecolors)
    }

    @Test
    fun marksAChapterReadAndUnread() {
        rule.onNodeWithText("Read").performClick()
        rule.waitForIdle()
        // Mark as read sits below the verses, so Home's list is scrolled to it first.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Mark as read"))
        rule.onNodeWithText("Mark as read").performClick()
        rule.onNodeWithText("Chapter marked as read").assertExists()
        assertEquals(1, readMarks())
        rule.onNodeWithText("Dismiss").performClick()
        // After marking, the same button reads Mark as unread, and removing the mark deletes the
        // row.
        rule.onNodeWithText("Mark as unread").performClick()
        rule.onNodeWithText("Chapter marked as unread").assertExists()
        assertEquals(0, readMarks())
        rule.onNodeWithText("Dismiss").performClick()
        // The button label returns to its first state.
        rule.onNodeWithText("Mark as read").assertExists()
    }

    @Test
    fun theVersePopupOpensTheVersesCommentaryComparisonAndImage() {
        rule.onNodeWithText("Read").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("2.And the earth was without form", substring = true).performClick()
        rule.onNodeWithContentDescription("compare").performClick()
        // The comparison screen shows the verse as Genesis 1:2.
        rule.onNodeWithText("Genesis 1:2").assertExists()
        // Back on Home the verse's popup is still open.
        rule.runOnUiThread { rule.activity.navController.popBackStack() }
        rule.onNodeWithContentDescription("commentary").performClick()
        rule.onNodeWithText("Verse 2", substring = true).assertExists()
        rule.runOnUiThread { rule.activity.navController.popBackStack() }
        rule.onNodeWithContentDescription("verse image").performClick()
        // The verse image carries the reference after a dash.
        rule.onNodeWithText("- Genesis 1:2", substring = true).assertExists()
    }

    @Test
    fun copiesAVerseAndSaysSo() {
        rule.onNodeWithText("Read").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("2.And the earth was without form", substring = true).performClick()
        rule.onNodeWithContentDescription("copy").performClick()
        // Robolectric's clipboard keeps what the app copied, so its first item can be read back.
        val clipboard = rule.activity.getSystemService(ClipboardManager::class.java)!!
        // Only the text up to the first comma is compared: the reference line, a line break and
        // the verse's opening words.
        assertEquals("Genesis 1:2\nAnd the earth was without form", clipboard.primaryClip!!.getItemAt(0).text.toString().substringBefore(','))
        rule.onNodeWithText("Copied successfully").assertExists()
    }
}
