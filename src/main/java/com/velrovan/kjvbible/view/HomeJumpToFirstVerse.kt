/*
 * A suspending action that jumps, without animation, the list whose state is held in the shared
 * reference to its first item.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

private class HomeJumpToFirstVerse(
    private val pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The element is read when the action runs, so whatever list state is in the reference
        // then is the one scrolled.
        pagerStateforlazycolumn.element
            .scrollToItem(0)
    }
}
