package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref

class ScrollCountPopupToValue(
    private val countPopupScrollState: LazyListState,
    private val scrollValue: Ref.IntRef
) {
    suspend operator fun invoke() {
        // A negative value scrolls to the first item, so -3 becomes 0.
        countPopupScrollState.animateScrollToItem(if (scrollValue.element < 0) 0 else scrollValue.element)
    }
}
