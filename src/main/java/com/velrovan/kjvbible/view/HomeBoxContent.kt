/*
 * Lays out a horizontal two-item row that fills its constraints. Item 0 is the theme-five drawer
 * and item 1 is the main drawer screen. User scrolling is turned off, so the row only moves
 * through programmatic scrolling of themefiveLazyRowstate, which both item composables receive.
 * All shared state comes in through the constructor, and Content passes it down to the two screens
 * it hosts.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavController
import com.google.accompanist.pager.PagerState
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Most fields are Ref.ObjectRef wrappers. Content reads each one's element at composition time, so
 * whatever object a ref holds at that moment is what reaches the child composables.
 */
class HomeBoxContent(
    private val themefiveLazyRowstate: Ref.ObjectRef<LazyListState>,
    private val mainActivity: MainActivity,
    private val navController: NavController,
    private val theme_statusbar: Ref.ObjectRef<MutableState<Int>>,
    private val fonterFamily: Ref.ObjectRef<MutableState<FontFamily>>,
    private val pagerState: PagerState,
    private val markasreadcolor: Ref.ObjectRef<MutableState<Color>>,
    private val verModel: Ref.ObjectRef<verse_viewModel>,
    private val pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>,
    private val oldtestmentbooklazycolumn: Ref.ObjectRef<LazyListState>,
    private val newtestmentbooklazycolumn: Ref.ObjectRef<LazyListState>,
    private val countpopupScrollstate: Ref.ObjectRef<LazyListState>,
    private val toolbarOffsetHeightPx: Ref.ObjectRef<MutableState<Int>>,
) {

    /**
     * It is an extension on BoxWithConstraintsScope so that maxWidth and maxHeight are in scope
     * for sizing item 1. That means it can only be called inside a BoxWithConstraints block.
     */
    @Composable
    fun BoxWithConstraintsScope.Content() {
        val hour_time: MutableState<Int> = remember {
            mutableStateOf(
                if (utils.sharedHelper.getInt(mainActivity, utils.hour) == 0) {
                    8
                } else {
                    utils.sharedHelper.getInt(mainActivity, utils.hour)
                }
            )
        }
        val minities_time: MutableState<Int> = remember {
            mutableStateOf(
                utils.sharedHelper.getInt(mainActivity, utils.minutes)
            )
        }
        val millis_time: MutableState<Long> = remember {
            mutableStateOf(
                utils.sharedHelper.getLong(mainActivity, utils.alarmTime)
            )
        }
        // These are remembered here so they survive recomposition. Only the theme-five drawer
        // receives them; the main drawer screen does not.
        val themefiveLazyColumnState: LazyListState = rememberLazyListState()
        val coroutineScope: CoroutineScope = rememberCoroutineScope()
        // With userScrollEnabled false, swipes cannot move between the drawer and the main screen.
        // Switching items requires scrolling themefiveLazyRowstate from code.
        LazyRow(
            userScrollEnabled = false,
            modifier = Modifier.background(Color(android.graphics.Color.parseColor("#DEDEDE"))).fillMaxSize(),
            state = themefiveLazyRowstate.element
        ) {
            // The item count is always two. When APPTHEME is not 5, item 0 still exists as an
            // empty slot, so the main screen stays at index 1.
            items(2) { index: Int ->
                if (index == 0) {
                    if (utils.APPTHEME == 5) {
                        drawercontentThemefive(mainActivity, navController, theme_statusbar.element, fonterFamily.element, pagerState, themefiveLazyRowstate.element, themefiveLazyColumnState, coroutineScope, bookListPopup)
                    }
                } else if (index == 1) {
                    // The main screen is sized to maxWidth by maxHeight, so this item is exactly
                    // one full box wide and tall inside the row.
                    maincontentofDrawerScreen(
                        mainActivity,
                        navController,
                        markasreadcolor.element,
                        verModel.element,
                        fonterFamily.element,
                        Modifier.size(maxWidth,maxHeight),
                        pagerState,
                        pagerStateforlazycolumn.element,
                        themefiveLazyRowstate.element,
                        oldtestmentbooklazycolumn.element,
                        newtestmentbooklazycolumn.element,
                        countpopupScrollstate.element,
                        bookListPopup,
                        toolbarOffsetHeightPx.element
                    )
                }
            }
        }
    }
}
