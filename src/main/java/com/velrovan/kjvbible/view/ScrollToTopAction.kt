/*
 * Scrolls the reading list back to its first item; every method here calls scrollToItem with index
 * 0 and must run inside a coroutine, because scrollToItem suspends.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

class ScrollToTopAction(
    private val pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>
) {
    suspend fun run() {
        pagerStateforlazycolumn.element.scrollToItem(0,0)
    }

    suspend operator fun invoke() {
        pagerStateforlazycolumn.element.scrollToItem(0)
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        pagerStateforlazycolumn.element.scrollToItem(0)
    }
}

internal suspend fun ScrollToTopAction(pagerStateforlazycolumn: LazyListState) {
    pagerStateforlazycolumn.scrollToItem(0, 0)

}
