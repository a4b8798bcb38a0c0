package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref

/**
 * The state is read from the ref on each call, so whatever LazyListState it holds then is
 * scrolled.
 */
suspend fun scroll_theme_row(themefiveLazyRowstate: Ref.ObjectRef<LazyListState>){
    // Animates the theme row to its second item
    themefiveLazyRowstate.element.animateScrollToItem(1)
}
