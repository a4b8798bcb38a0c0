/*
 * Scrolls the pager to the page in currentIndex and closes the book list popup only after that
 * animation returns; if the scroll is cancelled, the popup stays as it was.
 */
package com.velrovan.kjvbible.view

import android.annotation.SuppressLint
import androidx.compose.animation.core.MutableTransitionState
import com.google.accompanist.pager.PagerState
import kotlin.jvm.internal.Ref

class ClosePopupAfterPageScroll(
    private val pagerState: PagerState,
    private val currentIndex: Ref.IntRef,
    private val bookListPopup: MutableTransitionState<Boolean>
) {
    @SuppressLint("UnrememberedMutableState")
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(currentIndex.element)
        bookListPopup.targetState = false
    }
}
