package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState
import com.velrovan.kjvbible.Entity.roomEntity.verse
import com.velrovan.kjvbible.viewModel.verse_viewModel
import kotlin.jvm.internal.Ref

private class VerseAddNoteAction(
    private val versevalue: Ref.ObjectRef<List<verse>>,
    private val index: Int,
    private val verseIndex: MutableState<Int>,
    private val verseContent: MutableState<String?>,
    private val verModel: verse_viewModel
) : Function0<Unit> {
    override operator fun invoke() {
        // Unlike the click handlers, this runs for empty verses too; only an out-of-range index is
        // skipped.
        if (versevalue.element.size > index) {
            utils.booknum.value = versevalue.element.get(index).book_num
            chapernum.value = versevalue.element.get(index).chapter_num
            verseIndex.value = versevalue.element.get(index).verse_num
            // The text is looked up again by book, chapter and verse rather than taken from the
            // list.
            val res =
                verModel.getverse(
                    utils.booknum.value,
                    chapernum.value,
                    verseIndex.value
                )
            // The content is set before the popup is opened, so the note popup starts with this
            // verse.
            verseContent.value = res
            commonpopupvariable.value = utils.AddNotesPopup
        }
    }
}
