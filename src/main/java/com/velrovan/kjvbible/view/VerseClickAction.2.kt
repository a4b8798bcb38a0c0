package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState
import com.velrovan.kjvbible.Entity.roomEntity.verse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

private class VerseClickAction(
    private val versevalue: Ref.ObjectRef<List<verse>>,
    private val index: Int,
    private val PopUp_state: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val coroutineScope: CoroutineScope
) : Function0<Unit> {
    override operator fun invoke() {
        // An index past the end of the list makes the click a no-op.
        if (versevalue.element.size > index) {
            val content = versevalue.element[index].content
            // Verses with null or empty content are ignored, and the action runs only when
            // APPTHEME is 5.
            if (content != null && content.toString().length != 0 && utils.APPTHEME == 5) {
                PopUp_state.value = 0

                // -1 clears any verse highlighted by a long click.
                textClickChecker.value = -1
                utils.booknum.value = versevalue.element.get(index).book_num
                chapernum.value = versevalue.element.get(index).chapter_num
                verseIndex.value = versevalue.element.get(index).verse_num

                // scrollToPage suspends, so the sheet images are shown only after the pager
                // reaches the verse.
                coroutineScope.launch {
                    sharebottomSheetPagerState.scrollToPage(verseIndex.value)
                    sharebottomimages.value = true
                }

            }
        }
    }
}
