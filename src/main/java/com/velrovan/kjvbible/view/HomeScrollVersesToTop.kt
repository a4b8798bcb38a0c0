/*
 * A suspending action that moves the list in the shared reference straight to its top item, with
 * no animation.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

private class HomeScrollVersesToTop(
    private val pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This uses the LazyListState in the reference when invoked, not when the object was
        // created.
        pagerStateforlazycolumn.element
            .scrollToItem(0)
    }
}
