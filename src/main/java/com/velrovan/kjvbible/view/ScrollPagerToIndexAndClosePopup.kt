/*
 * Animates the pager to the given page, then closes the shared book list popup.
 */
package com.velrovan.kjvbible.view

import com.google.accompanist.pager.PagerState
import kotlin.jvm.internal.Ref

suspend fun scrollPagerToIndexAndClosePopup(pagerState: PagerState, loadIndex: Ref.IntRef){
    pagerState.animateScrollToPage(loadIndex.element)
    bookListPopup.targetState = false
}
