/*
 * Animates the pager to the page held in currentIndex, then shows the popup and scrolls that
 * page's book list to the current book. Because animateScrollToPage suspends, the popup's target
 * state is set only after the page scroll ends.
 */
package com.velrovan.kjvbible.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.LazyListState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlin.jvm.internal.Ref

class ScrollToBookAndShowPopup(
    private val pagerState: PagerState,
    private val currentIndex: Ref.IntRef,
    private val bookListPopup: MutableTransitionState<Boolean>,
    private val oldtestmentbooklazycolumn: LazyListState,
    private val newtestmentbooklazycolumn: LazyListState
) {
    @OptIn(ExperimentalPagerApi::class)
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(currentIndex.element)
        bookListPopup.targetState = true
        // Page 0 uses the old-testament list and any other index uses the new-testament one. Both
        // are scrolled to item booknum itself, so booknum 42 with index 1 scrolls the
        // new-testament list to item 42.
        if (currentIndex.element == 0)
            oldtestmentbooklazycolumn.animateScrollToItem(utils.booknum.value)
        else
            newtestmentbooklazycolumn.animateScrollToItem(utils.booknum.value)
    }
}
