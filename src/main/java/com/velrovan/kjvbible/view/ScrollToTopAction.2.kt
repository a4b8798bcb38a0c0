package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState

/**
 * This jumps straight to the first item at offset zero, with no animation.
 */
internal suspend fun ScrollToTopAction(pagerStateforlazycolumn: LazyListState) {
    pagerStateforlazycolumn.scrollToItem(0, 0)

}
