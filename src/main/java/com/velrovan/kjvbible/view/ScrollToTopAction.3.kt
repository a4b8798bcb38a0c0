package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState

import kotlin.jvm.internal.Ref

class ScrollToTopAction(
    private val pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>
) {
    /**
     * Jumps to the first item without animation. Callers must be in a coroutine.
     */
    suspend operator fun invoke() {
        pagerStateforlazycolumn.element.scrollToItem(0)
    }

}
