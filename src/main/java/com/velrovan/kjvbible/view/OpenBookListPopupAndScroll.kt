/*
 * Scrolls the pager to the page in currentIndex, opens the book list popup, then scrolls one
 * testament list to the current book. Page 0 selects the Old Testament list and any other page the
 * New Testament one. The suspending calls run in order, so the list scroll starts after the pager
 * settles.
 */
package com.velrovan.kjvbible.view

import android.annotation.SuppressLint
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.LazyListState
import com.google.accompanist.pager.PagerState
import kotlin.jvm.internal.Ref

class OpenBookListPopupAndScroll(
    private val pagerState: PagerState,
    private val currentIndex: Ref.IntRef,
    private val bookListPopup: MutableTransitionState<Boolean>,
    private val oldtestmentbooklazycolumn: LazyListState,
    private val newtestmentbooklazycolumn: LazyListState
) {
    @SuppressLint("UnrememberedMutableState")
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(currentIndex.element)
        bookListPopup.targetState = true
        when (currentIndex.element) {
            // utils.booknum.value is used unchanged as the item index in either list.
            0 -> oldtestmentbooklazycolumn.animateScrollToItem(utils.booknum.value)
            else -> newtestmentbooklazycolumn.animateScrollToItem(utils.booknum.value)
        }
    }
}
