/*
 * Runs as a no-argument callback that, outside the reading-plan description screen, works out
 * which testament page the current book belongs to. It hands that page index, the pager, the
 * book-list popup state and both book lists to suspend helpers on a shared coroutine scope. Which
 * helper runs depends on whether the popup is currently shown, and a third helper is launched
 * afterwards in every case.
 */
package com.velrovan.kjvbible.view

import com.google.accompanist.pager.PagerState
import com.velrovan.kjvbible.navigation.Screen
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The scope sits in a Ref.ObjectRef and is read through element at each launch, so the scope the
 * ref holds at call time is the one used.
 */
private class TopAppBarHideAction(val
                                  bookListPopup: MutableTransitionState<Boolean>, val coroutineScope: Ref.ObjectRef<CoroutineScope>, val pagerState: PagerState, val oldtestmentbooklazycolumn: LazyListState, val newtestmentbooklazycolumn: LazyListState) :
    Function0<Unit> {
    override fun invoke() {
        if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
            if (objectForNavigationHelper == 1) {
                objectForNavigationHelper = 0
            }
            // These catch blocks only see exceptions thrown while launching; failures inside the
            // launched coroutines are not caught here.
            try {
                // Boxed so the launched coroutine gets a mutable holder; for example, booknum 40
                // gives page 1 and booknum 12 gives page 0.
                val currentpage = Ref.IntRef()
                val isNewTestament: Boolean
                // Book numbers from 39 on are shown on the New Testament page
                isNewTestament = if (utils.booknum.value >= 39) {
                    true
                } else {
                    false
                }
                currentpage.element = if (isNewTestament) 1 else 0
                if (bookListPopup.currentState) {
                    coroutineScope.element.launch {
                        TopAppBarHideLaunch1(
                            pagerState,
                            currentpage,
                            bookListPopup
                        )
                    }
                } else {
                    coroutineScope.element.launch {
                        TopAppBarHideLaunch2(
                            pagerState,
                            currentpage,
                            bookListPopup,
                            oldtestmentbooklazycolumn,
                            newtestmentbooklazycolumn
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                coroutineScope.element.launch {
                    TopAppBarHideLaunch3(bookListPopup)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
