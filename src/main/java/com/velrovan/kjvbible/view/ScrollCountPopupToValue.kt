/*
 * Animates a LazyListState to the item index held in an IntRef. Negative values are clamped to 0.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref

suspend fun scrollCountPopupToValue(countpopupScrollstate: Ref.ObjectRef<LazyListState>, scrollvalue: Ref.IntRef) {
    // For example, -3 scrolls to item 0 and 5 scrolls to item 5.
    val target = if (scrollvalue.element < 0) 0 else scrollvalue.element
    countpopupScrollstate.element.animateScrollToItem(target)
}

class ScrollCountPopupToValue(
    private val countPopupScrollState: LazyListState,
    private val scrollValue: Ref.IntRef
) {
    suspend operator fun invoke() {
        countPopupScrollState.animateScrollToItem(if (scrollValue.element < 0) 0 else scrollValue.element)
    }
}
