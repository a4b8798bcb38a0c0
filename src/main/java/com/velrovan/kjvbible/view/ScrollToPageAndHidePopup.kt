/*
 * Animates the pager to the page held in currentIndex and only then sets the popup's target state
 * to false, since the scroll suspends until it finishes. The index is read from the shared IntRef
 * when invoked, not when constructed.
 */
package com.velrovan.kjvbible.view

import androidx.compose.animation.core.MutableTransitionState
import com.google.accompanist.pager.PagerState
import kotlin.jvm.internal.Ref

class ScrollToPageAndHidePopup(
    private val pagerState: PagerState,
    private val currentIndex: Ref.IntRef,
    private val bookListPopup: MutableTransitionState<Boolean>
) {
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(currentIndex.element)
        bookListPopup.targetState = false
    }
}
