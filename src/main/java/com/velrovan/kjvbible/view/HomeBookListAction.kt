/*
 * Toggles the home book list from a click. When utils.readingplanScreenHandler is the reading-plan
 * description route, it does nothing. Otherwise it clears objectForNavigationHelper from 1 to 0
 * and picks a pager page from the current book number. It then launches one of two scrolls, based
 * on whether bookListPopup is currently shown. After that it also launches openBookListPopup.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState
import com.google.accompanist.pager.PagerState
import com.velrovan.kjvbible.navigation.Screen
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeBookListAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val oldtestmentbooklazycolumn: Ref.ObjectRef<LazyListState>,
    private val newtestmentbooklazycolumn: Ref.ObjectRef<LazyListState>,
) : Function0<Unit> {
    override fun invoke() {
        if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
            if (objectForNavigationHelper == 1) {
                objectForNavigationHelper = 0
            }
            try {
                // currentIndex is used for work with pager.

                var currentIndex = Ref.IntRef()
                // Book numbers below 39 give page 0, which pairs with the oldtestment list, and
                // others give page 1. For example, booknum 42 gives page 1.
                if ((utils.booknum.value) < 39)
                    currentIndex.element = 0
                else currentIndex.element = 1

                // Shown popup: the scroll sets targetState to false after the animation. Hidden
                // popup: it sets targetState to true and also scrolls the list.
                if (bookListPopup.currentState) {
                    scope.launch {
                        scrollPagerToIndexAndClosePopup(pagerState, currentIndex)
                    }


                } else {
                    scope.launch {
                        scrollPagerAndOpenBookList(
                            pagerState,
                            currentIndex,
                            oldtestmentbooklazycolumn,
                            newtestmentbooklazycolumn,
                        )
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // This catch only sees failures in starting the coroutine, not errors thrown inside
            // the launched block.
            try {

                scope.launch {
                    openBookListPopup()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
