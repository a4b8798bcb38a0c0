package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref

suspend fun scrollCountPopupToValue(countpopupScrollstate: Ref.ObjectRef<LazyListState>, scrollvalue: Ref.IntRef) {
    // Negative values are clamped to 0, e.g. -3 scrolls to item 0.
    val target = if (scrollvalue.element < 0) 0 else scrollvalue.element
    countpopupScrollstate.element.animateScrollToItem(target)
}
