/*
 * Builds a click callback that copies one verse's bookmark state, location and text into shared
 * state and then opens the add-notes popup. The constructor fixes the list and position. Invoke
 * reads verses[index] and writes bookmark_button, booknum, chapernum, the passed verseIndex and
 * verseContent, and sets commonpopupvariable to AddNotesPopup last, after all of these.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState
import com.velrovan.kjvbible.Entity.roomEntity.verse
import com.velrovan.kjvbible.view.utils.Companion.AddNotesPopup
import com.velrovan.kjvbible.view.utils.Companion.booknum
import com.velrovan.kjvbible.viewModel.Bookmark_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel

internal class VerseAddNoteAction(
    private val verses: List<verse>,
    private val index: Int,
    private val bookmarkViewModel: Bookmark_viewModel,
    private val verseIndex: MutableState<Int>,
    private val verseContent: MutableState<String>,
    private val verseViewModel: verse_viewModel
): () -> Unit {

    override fun invoke() {
        // An index past the end of the list does nothing; with three verses, index 3 is skipped.
        if (verses.size > index) {
            bookmark_button.value = bookmarkViewModel.BookmarkChecker(
                book_num = verses[index].book_num,
                chapter_num = verses[index].chapter_num,
                verse_num = verses[index].verse_num
            )
            booknum.value = verses[index].book_num
            chapernum.value = verses[index].chapter_num
            verseIndex.value = verses[index].verse_num
            verseContent.value = verseViewModel.getverse(booknum.value, chapernum.value, verseIndex.value)
            commonpopupvariable.value = AddNotesPopup
        }
    }
}
