/*
 * Jumps the held list instantly to item zero, offset zero, inside a coroutine.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState

import kotlin.jvm.internal.Ref

suspend fun scrollToTop(pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>) {
    pagerStateforlazycolumn.element.scrollToItem(0,0)
}
