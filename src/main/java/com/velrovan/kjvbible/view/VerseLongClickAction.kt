/*
 * Builds a long-press callback that toggles the verse popup and loads what it needs for one verse.
 * When verses[index] has text, invoke switches popUpState between 0 and
 * utils.heightforcircleshapeforcolor and stores the verse's location. It then asks the note,
 * colour and bookmark view models about that location to set the note icon colour, tickSetter and
 * bookmark_button. Finally it records the verse text and the selected index.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.velrovan.kjvbible.Entity.roomEntity.verse
import com.velrovan.kjvbible.view.utils.Companion.booknum
import com.velrovan.kjvbible.viewModel.Bookmark_viewModel
import com.velrovan.kjvbible.viewModel.Note_viewModel
import com.velrovan.kjvbible.viewModel.verseColorSaver_viewModel

internal class VerseLongClickAction(
    private val verses: List<verse>,
    private val index: Int,
    private val popUpState: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val noteViewModel: Note_viewModel,
    private val darkmode: MutableState<Boolean>,
    private val tickSetter: MutableState<String>,
    private val verseColorSaver: verseColorSaver_viewModel,
    private val verseContent: MutableState<String>,
    private val bookmarkViewModel: Bookmark_viewModel
): () -> Unit {

    override fun invoke() {
        if (verses.size > index) {
            val clickedData = verses[index]
            val content = clickedData.content
            if (!content.isNullOrEmpty()) {
                // A long press while the popup is open closes it, so the same callback both opens
                // and closes the popup.
                if (popUpState.value == 0) {
                    popUpState.value = utils.heightforcircleshapeforcolor
                } else {
                    popUpState.value = 0
                }
                booknum.value = verses[index].book_num
                chapernum.value = verses[index].chapter_num
                verseIndex.value = verses[index].verse_num
                val notePresent: Boolean = noteViewModel.NoteChecker(
                    booknum.value,
                    chapernum.value,
                    verseIndex.value
                )
                // Red marks a verse that already has a note; otherwise the icon follows dark mode,
                // white when it is on and black when it is off.
                colorforNoteUpdateIcon =
                    if (notePresent)
                        Color.Red
                    else {
                        if (darkmode.value) {
                            Color.White
                        } else {
                            Color.Black
                        }
                    }
                tickSetter.value = verseColorSaver.getColor(
                    verses[index].book_num,
                    verses[index].chapter_num,
                    verses[index].verse_num
                )
                textClickChecker.value = -1 // Reset the selected verse index
                // The selection follows the toggle above: closing leaves -1, and opening selects
                // this row, for example index 4 when the fifth verse is held.
                if (popUpState.value == 0) {
                    textClickChecker.value = -1
                } else {
                    textClickChecker.value = index
                }
                verseContent.value = content
                bookmark_button.value = bookmarkViewModel.BookmarkChecker(
                    verses[index].book_num,
                    verses[index].chapter_num,
                    verses[index].verse_num
                )
            }
        }
    }
}
