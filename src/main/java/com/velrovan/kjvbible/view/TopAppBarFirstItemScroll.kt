package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState

/**
 * `{ if (themefiveLazyRowstate.firstVisibleItemIndex == 1) themefiveLazyRowstate.animateScrollToItem(0) }` - scrolls the row back to its start.
 **/
class TopAppBarFirstItemScroll(
    private val themefiveLazyRowstate: LazyListState,
) {
    /**
     * This is suspend, so it must be called from a coroutine. It scrolls only when the first
     * visible item is exactly 1.
     */
    suspend operator fun invoke() {
        if (themefiveLazyRowstate.firstVisibleItemIndex == 1) {
            themefiveLazyRowstate.animateScrollToItem(0)
        }
    }
}
