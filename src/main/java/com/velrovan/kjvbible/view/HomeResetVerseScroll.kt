/*
 * A suspending action that resets the verse list in the shared reference to item 0, without
 * animation.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

private class HomeResetVerseScroll(
    private val pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The reference is read at run time, so a list state put into it after construction is the
        // one that gets reset.
        pagerStateforlazycolumn.element
            .scrollToItem(0)
    }
}
