/*
 * A suspend action that animates a LazyListState scroll toward the start of the list.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToFirstRowAction(
    private val state: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // 0 + 1 makes the target index 1, the second item, not index 0.
        state.animateScrollToItem(0 + 1)
    }
}
