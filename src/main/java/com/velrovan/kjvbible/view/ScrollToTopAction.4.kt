package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

private class ScrollToTopAction(
    private val state: LazyListState
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Jumps straight to index 0 without animation, unlike ScrollToFirstRowAction.
        state.scrollToItem(0)
    }
}
