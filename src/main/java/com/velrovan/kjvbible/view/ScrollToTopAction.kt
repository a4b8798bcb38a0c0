package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState

import kotlin.jvm.internal.Ref

class ScrollToTopAction(private val pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>) {
    suspend fun run() {
        // Jumps to the first item at zero offset with no animation.
        pagerStateforlazycolumn.element.scrollToItem(0,0)
    }
}
