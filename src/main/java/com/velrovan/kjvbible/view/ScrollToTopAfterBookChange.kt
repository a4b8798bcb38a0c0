package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState

/**
 * Jumps without animation; scrollToItem suspends, so call this from a coroutine.
 */
suspend fun scrollToTopAfterBookChange(state:LazyListState) {
    state.scrollToItem(0) // Scrolls to index 0 and offset 0
}
