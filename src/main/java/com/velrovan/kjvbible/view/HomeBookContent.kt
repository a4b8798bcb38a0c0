/*
 * Draws the home screen's book area: a top app bar above a horizontal pager whose pages are each
 * drawn by HomePagerPage with their page index. The same pagerState is given to both the app bar
 * call and the pager, so both work on one current page. The list states and view models are passed
 * on as Ref holders rather than as their current values, so callees can read whatever object the
 * holder contains when they run.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.viewModel.BibleViewModel
import com.velrovan.kjvbible.viewModel.mark_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class HomeBookContent(
    private val mainActivity: MainActivity,
    private val scope: CoroutineScope,
    private val statusBarColor: Int,
    private val pagerState: PagerState,
    private val oldTestamentLazyColumn: Ref.ObjectRef<LazyListState>,
    private val vm: Ref.ObjectRef<BibleViewModel>,
    private val verModel: Ref.ObjectRef<verse_viewModel>,
    private val pagerStateForLazyColumn: Ref.ObjectRef<LazyListState>,
    private val marker: Ref.ObjectRef<mark_viewModel>,
    private val newTestamentLazyColumn: Ref.ObjectRef<LazyListState>
) {

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke() {

        // Both labels are read from resources on every recomposition, but only the list's size is
        // used below, as the page count.
        val testamentType = listOf(mainActivity.resources.getString(R.string.tabrow_oldtestament), mainActivity.resources.getString(R.string.tabrow_newtestament))
        // With APPTYPE 2 the pager has a single page. Otherwise it has one page per label, which
        // is 2.
        val pagerCount = if (utils.APPTYPE == 2)
            1
        else
            testamentType.size

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            theme_Four_bookShowPopup_TopAppbar(scope, mainActivity, statusBarColor, pagerState, bookListPopup)

            // Swiping is turned off when APPTHEME is 6. The page can then change only through code
            // that acts on pagerState.
            HorizontalPager(
                count = pagerCount,
                state = pagerState,
                userScrollEnabled = utils.APPTHEME != 6,

                ) { pageIndex ->

                HomePagerPage(
                    page = pageIndex,
                    mainActivity = mainActivity,
                    oldTestamentLazyColumn = oldTestamentLazyColumn,
                    vm = vm,
                    verModel = verModel,
                    scope = scope,
                    pagerStateForLazyColumn = pagerStateForLazyColumn,
                    statusBarColor = statusBarColor,
                    marker = marker,
                    newTestamentLazyColumn = newTestamentLazyColumn
                )
            }
        }

    }
}
