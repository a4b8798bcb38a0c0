/*
 * Scrolls the pager to the given page, then opens the shared book list popup and scrolls that
 * page's list to utils.booknum.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState
import com.google.accompanist.pager.PagerState
import kotlin.jvm.internal.Ref

suspend fun scrollPagerAndOpenBookList(
    pagerState: PagerState, loadIndex: Ref.IntRef, oldtestmentbooklazycolumn: Ref.ObjectRef<LazyListState>,
    newtestmentbooklazycolumn: Ref.ObjectRef<LazyListState>,
    ){
    pagerState.animateScrollToPage(loadIndex.element)
    // This runs only after the page animation finishes, because animateScrollToPage suspends until
    // then.
    bookListPopup.targetState = true

    // Page 0 scrolls the oldtestment list, and any other page the newtestment list.
    if (loadIndex.element == 0) {
        oldtestmentbooklazycolumn.element.animateScrollToItem(utils.booknum.value)
    } else newtestmentbooklazycolumn.element.animateScrollToItem(utils.booknum.value)
}
