/*
 * Tests the Calendar screen reached from Home's settings menu: festival lists by month and year,
 * festival details, festival text updated on the stub server, and day notes. Each festival load
 * shows an indeterminate progress indicator. waitForFestivals polls until none is left, idling the
 * main looper so the app's posted work runs. Year and month are picked through the screen's own
 * selectors, and notes are checked through the calendar_note_viewModel instance held in the
 * activity's ViewModelStore.
 */
package com.velrovan.kjvbible.view.calendarScreen

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.StubServerRule
import com.velrovan.kjvbible.view.SampleCalendarAlertDismiss
import com.velrovan.kjvbible.view.month
import com.velrovan.kjvbible.viewModel.calendar_note_viewModel
import com.velrovan.kjvbible.viewModel.local_festival_storage_viewmodel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(AndroidJUnit4::class)
class CalendarTest {
    @get:Rule(order = 0)
    val server = StubServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The year current when the test object is built. chooseYear starts from it, since the screen
     * opens on that year.
     */
    private val year = Calendar.getInstance()[Calendar.YEAR]
    /**
     * ViewModelProvider on the activity returns the same instance on each use, so reads here see
     * the notes the screen saved.
     */
    private val notes get() = ViewModelProvider(rule.activity)[calendar_note_viewModel::class.java]

    @Before
    fun openCalendar() {
        rule.onNodeWithText("Read").performClick()
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Calendar"))
        rule.onNodeWithText("Calendar").performClick()
        // The first load is awaited before any test taps a date.
        waitForFestivals()
    }

    /** Waits until the server's festivals of the year are stored and the loader is hidden. */
    private fun waitForFestivals() = rule.waitUntil(30_000) {
        ShadowLooper.idleMainLooper()
        // The loader counts as hidden when no node reports indeterminate progress.
        rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty()
    }

    private fun chooseYear(shown: Int, chosen: Int) {
        // The scrollable container is scrolled until the shown year's text is composed, and that
        // text is then tapped to open the year choice.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(shown.toString()))
        rule.onNodeWithText(shown.toString()).performClick()
        // Picking a year reloads its festivals, which waitForFestivals awaits.
        rule.onNodeWithText(chosen.toString()).performClick()
        waitForFestivals()
    }

    private fun chooseDecember2027() {
        chooseYear(year, 2027)
        // month is the label of the shown month. Tapping it opens the month choice, where "Dec" is
        // picked.
        rule.onNodeWithText(month).performClick()
        rule.onNodeWithText("Dec").performClick()
        // Scrolling to Christmas Day leaves the December list on screen for the checks that
        // follow.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Christmas Day"))
    }

    @Test
    fun festivalsOfTheChosenMonthAndYearShow() {
        chooseDecember2027()
        rule.onNodeWithText("December").assertIsDisplayed()
        // The list writes dates as day, short month and year.
        rule.onNodeWithText("25 Dec 2027").assertIsDisplayed()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Epiphany"))
        // Epiphany lies further down the same list, and the "Other festivals" heading is present.
        rule.onNodeWithText("Other festivals").assertExists()
    }

    @Test
    fun festivalOpensItsDetails() {
        chooseDecember2027()
        rule.onNodeWithText("Christmas Day").performClick()
        rule.onNodeWithText("Read more").performClick()
        rule.onNodeWithText("Calendar").assertIsDisplayed()
        rule.onNodeWithText("Christmas Day").assertIsDisplayed()
        // The detail screen writes the date with hyphens, as in "25-Dec-2027".
        rule.onNodeWithText("25-Dec-2027").assertIsDisplayed()
    }

    @Test
    fun easterFallsOnEachYearsOwnDate() {
        chooseYear(year, 2027)
        // Both texts must sit on one node, so the Easter row must carry that year's date: 28 Mar
        // 2027, then 16 Apr 2028 after switching years.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Easter Day") and hasText("28 Mar 2027"))
        chooseYear(2027, 2028)
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Easter Day") and hasText("16 Apr 2028"))
    }

    @Test
    fun festivalRaisedOnTheServerShowsItsNewTextWhenTapped() {
        chooseYear(year, 2027)
        val text = "Andrew first findeth his own brother Simon. (John 1:41)"
        // The description is URL-encoded so that its spaces, parentheses and colon reach the
        // server as one form value.
        StubServerRule.post("update_festival", "id=22&description=" + java.net.URLEncoder.encode(text, "UTF-8"))
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Saint Andrew"))
        rule.onNodeWithText("Saint Andrew").performClick()
        // Up to 30 s are allowed for the new text to appear inside a dialog after the tap.
        rule.waitUntil(30_000) {
            ShadowLooper.idleMainLooper()
            rule.onAllNodes(hasText(text) and hasAnyAncestor(isDialog())).fetchSemanticsNodes().isNotEmpty()
        }
        val festivals = ViewModelProvider(rule.activity)[local_festival_storage_viewmodel::class.java]
        // The locally stored festival with id 22 must now hold the new text. single() fails unless
        // exactly one entry has that id.
        assertEquals(text, festivals.getFestivals("11", 2027).single { it.calendar_id == 22 }.festivel_description)
    }

    @Test
    fun noteIsAddedEditedAndDeleted() {
        // Tapping day 15 opens the note editor. The finder needs exactly one node reading "15" on
        // screen.
        rule.onNodeWithText("15").performClick()
        rule.onNode(hasSetTextAction() and hasText("Title")).performTextInput("Shepherd")
        rule.onNode(hasSetTextAction() and hasText("Note")).performTextInput("Read Psalm 23")
        rule.onNodeWithText("Save").performClick()
        // The note is stored under day 15 of the shown month and the current year.
        assertEquals("Read Psalm 23", notes.getnote(15, month, year))

        rule.onNodeWithText("15").performClick()
        // The editor reopens showing the saved text, which is found by that text and replaced.
        rule.onNodeWithText("Read Psalm 23").performTextReplacement("Read Psalm 91")
        rule.onNodeWithText("Save").performClick()
        assertEquals("Read Psalm 91", notes.getnote(15, month, year))
        // Editing the note leaves the title as it was saved.
        assertEquals("Shepherd", notes.gettitle(15, month, year))

        rule.onNodeWithText("Notes").performClick()
        // The first scrollable container is scrolled to the note titled "Shepherd" before its
        // delete icon is used.
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Shepherd"))
        rule.onNodeWithContentDescription("Delete note").performClick()
        // Deletion takes effect only after the confirm button.
        rule.onNodeWithText("Delete").performClick()
        assertFalse(notes.check_note(15, month, year))
    }

    @Test
    fun anEmptyNoteIsRefused() {
        rule.onNodeWithText("16").performClick()
        // An empty note is refused with a toast before the title is checked.
        rule.onNodeWithText("Save").performClick()
        assertEquals("Please enter a description", ShadowToast.getTextOfLatestToast())
        // Three spaces are refused the same way, so blank text counts as empty.
        rule.onNode(hasSetTextAction() and hasText("Note")).performTextInput("   ")
        rule.onNodeWithText("Save").performClick()
        assertEquals("Please enter a description", ShadowToast.getTextOfLatestToast())
        rule.onNode(hasSetTextAction() and hasText("Note")).performTextReplacement("Pray")
        // With a note but no title, the title toast follows.
        rule.onNodeWithText("Save").performClick()
        assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast())
        // After the refusals no note is stored for day 16, and the editor stays open.
        assertFalse(notes.check_note(16, month, year))
        rule.onNodeWithText("Title").assertIsDisplayed()
        // SampleCalendarAlertDismiss is called on the UI thread once the checks are done.
        rule.runOnUiThread { SampleCalendarAlertDismiss() }
    }
}
