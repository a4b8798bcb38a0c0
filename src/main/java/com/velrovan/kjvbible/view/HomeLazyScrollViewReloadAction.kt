/*
 * A function object that holds the scope, list state and toolbar offset it needs. Each call
 * launches one coroutine that updates stored and in-memory chapter state, then the list, then the
 * toolbar and the popup, in that order.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.velrovan.kjvbible.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Moves to the next chapter, scrolls back to the top and closes the popup.
 */
internal class HomeLazyScrollViewReloadAction(
    private val coroutineScope: CoroutineScope,
    private val mainActivity: MainActivity,
    private val pagerStateforlazycolumn: LazyListState,
    private val toolbarOffsetHeightPx: MutableState<Int>,
) : () -> Unit {
    override operator fun invoke() {
        coroutineScope.launch {
            markusReadRefreshStop = 2
            // With chapernum at 5, this stores 6 and reads it back, so the state matches what was
            // saved.
            utils.sharedHelper.putInt(mainActivity, utils.chapternum, chapernum.value + 1)
            chapernum.value = utils.sharedHelper.getInt(mainActivity, utils.chapternum)
            // scrollToItem suspends, so it needs the launched coroutine. The popup closes only
            // after the scroll returns.
            pagerStateforlazycolumn.scrollToItem(0)
            toolbarOffsetHeightPx.value = 0
            commonpopupvariable.value = utils.closeCommonPopup
        }
    }
}
