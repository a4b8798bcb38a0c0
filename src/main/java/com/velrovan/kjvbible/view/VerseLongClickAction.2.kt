package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.velrovan.kjvbible.Entity.roomEntity.verse
import com.velrovan.kjvbible.viewModel.Bookmark_viewModel
import com.velrovan.kjvbible.viewModel.Note_viewModel
import com.velrovan.kjvbible.viewModel.verseColorSaver_viewModel
import kotlin.jvm.internal.Ref

private class VerseLongClickAction(
    private val versevalue: Ref.ObjectRef<List<verse>>,
    private val index: Int,
    private val BookmarkObj: Ref.ObjectRef<Bookmark_viewModel>,
    private val PopUp_state: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val Noter: Ref.ObjectRef<Note_viewModel>,
    private val darkmode: MutableState<Boolean>,
    private val ticksetter: MutableState<String>,
    private val copyverse: Ref.ObjectRef<verseColorSaver_viewModel>,
    private val verseContent: MutableState<String?>
) : Function0<Unit> {

    override operator fun invoke() {
        if (versevalue.element.size > index) {
            val content = versevalue.element[index].content
            if (content != null && content.toString().length != 0) {
                // Bookmark state is read for the pressed verse before the popup is toggled, so it
                // is ready when the popup opens.
                bookmark_button.value =
                    BookmarkObj.element.BookmarkChecker(
                        versevalue.element.get(index).book_num,
                        versevalue.element.get(index).chapter_num,
                        versevalue.element.get(index).verse_num
                    )

                // Long-press toggles the popup: a value of 0 means closed, so it opens at the
                // colour-row height, otherwise it closes.
                if (PopUp_state.value == 0) {
                    PopUp_state.value = utils.heightforcircleshapeforcolor
                } else {
                    PopUp_state.value = 0
                }
                utils.booknum.value = versevalue.element.get(index).book_num
                chapernum.value = versevalue.element.get(index).chapter_num
                verseIndex.value = versevalue.element.get(index).verse_num
                // The note icon turns red when this verse already has a note; otherwise it
                // contrasts with the current mode.
                colorforNoteUpdateIcon =
                    (if (Noter.element.NoteChecker(
                            utils.booknum.value,
                            chapernum.value,
                            verseIndex.value
                        )
                    ) Color.Red
                    else {
                        if (darkmode.value) Color.White else Color.Black
                    })

                ticksetter.value = copyverse.element.getColor(
                    versevalue.element.get(index).book_num,
                    versevalue.element.get(index).chapter_num,
                    versevalue.element.get(index).verse_num
                )
                textClickChecker.value = index
                // This must follow the toggle above. A long-press that closed the popup clears the
                // highlight with -1, and one that opened it keeps this verse highlighted.
                if (PopUp_state.value == 0) {
                    textClickChecker.value = -1
                } else {
                    textClickChecker.value = index
                }
                // The pressed verse's text is kept for the popup actions and can still be null
                // here.
                verseContent.value = versevalue.element[index].content
            }
        }
    }
}
