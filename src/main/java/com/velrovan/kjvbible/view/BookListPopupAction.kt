/*
 * Toggles the book-list popup on tap, except while the reading-plan description screen is the one
 * being handled. It picks the pager page for the current book's testament, then launches
 * coroutines that scroll the pager and either hide the popup or show it with that testament's list
 * scrolled to the current book. The coroutine scope is read through a Ref holder when the tap
 * happens.
 */
package com.velrovan.kjvbible.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.LazyListState
import com.google.accompanist.pager.PagerState
import com.velrovan.kjvbible.navigation.Screen
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BookListPopupAction(
    private val bookListPopup: MutableTransitionState<Boolean>,
    private val coroutineScope: Ref.ObjectRef<CoroutineScope>,
    private val pagerState: PagerState,
    private val oldtestmentbooklazycolumn: LazyListState,
    private val newtestmentbooklazycolumn: LazyListState
) : () -> Unit {
    override fun invoke() {
        if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
            if (objectForNavigationHelper == 1) {
                objectForNavigationHelper = 0
            }
            //open and close bklistpopup
            //Open and close behaves different based on testmant
            try {
                // Page 0 when booknum is below 39 and page 1 otherwise, so booknum 38 gives 0 and
                // booknum 39 gives 1. An IntRef is used so the launched actions read the page
                // through this same holder.
                var currentIndex = Ref.IntRef().apply { element = 0 }
                if (utils.booknum.value >= 39)
                    currentIndex.element = 1

                // currentState is where the transition last came to rest, not its target, so a
                // popup that is still animating is judged by its settled state.
                if (bookListPopup.currentState) { // popup is expanded
                    coroutineScope.element.launch {
                        ScrollToPageAndHidePopup(
                            pagerState,
                            currentIndex,
                            bookListPopup
                        )()
                    }
                } else {
                    coroutineScope.element.launch {
                        ScrollToBookAndShowPopup(
                            pagerState,
                            currentIndex,
                            bookListPopup,
                            oldtestmentbooklazycolumn,
                            newtestmentbooklazycolumn
                        )()
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reads currentState again to choose between closing the popup and opening it with the
            // testament pager value reset to 0.
            try {
                if (bookListPopup.currentState) { //close popup
                    coroutineScope.element.launch {
                        ClosePopupAction(bookListPopup)()
                    }
                } else {
                    coroutineScope.element.launch {
                        OpenPopupAtFirstPage(bookListPopup)()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
