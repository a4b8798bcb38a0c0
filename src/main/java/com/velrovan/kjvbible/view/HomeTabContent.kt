/*
 * Builds the home book-list screen: a top app bar tied to the pager and popup, then a horizontal
 * pager whose pages each render `lazy_colum_test`. Background colour, text colour, font size and
 * font family are worked out once per recomposition and passed unchanged to every page. Only the
 * page index differs between the two page branches. When `utils.APPTYPE` is 2 the pager has a
 * single page, so only index 0 is ever shown.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.nonScaledSp
import com.velrovan.kjvbible.viewModel.mark_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope

class HomeTabContent(
    private val mainActivity: MainActivity,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val fonterFamily: MutableState<FontFamily>,
    private val oldtestmentbooklazycolumn: LazyListState,
    private val pagerStateforlazycolumn: LazyListState,
    private val verModel: verse_viewModel,
    private val marker: mark_viewModel,
    private val newtestmentbooklazycolumn: LazyListState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            val context = mainActivity
            // The two tab labels come from string resources, and only the list's size is used
            // here, to set the page count.
            val pagall = listOf(
                context.resources.getString(R.string.tabrow_oldtestament),
                context.resources.getString(R.string.tabrow_newtestament)
            )

        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {

            bookshowpopuptopAppbar(context, scope, pagerState, bookListPopup)

            // Dark mode forces "#000000". Otherwise the theme's colour string is used as given.
            var selectedColor = if (darkmode.value) "#000000" else theme.value

            var selectedTextColor =
                if (darkmode.value) Color.White
                else Color.Black

            // Phone layouts of app type 2 use a smaller font
            var fontSize = if (utils.APPTYPE == 2 && !utils.isTabDevice(context)) {
                17.nonScaledSp
            } else {
                // Every other case, including app type 2 on a tablet, gets 20.
                20.nonScaledSp
            }

            // For example, `APPTYPE` 2 gives 1 page, so the index-1 branch is unreachable, while
            // any other value gives 2 pages.
            val pagers = if (utils.APPTYPE == 2) {
                1
            } else {
                pagall.size
            }

                // The font is read once here, so both pages get the same family in a given
                // recomposition.
                val fontfamilySet: FontFamily = fonterFamily.value

                // User swiping is turned off only when `designSixOldTestamentIsEnable` equals 1.
                HorizontalPager(
                    count = pagers, state = pagerState, userScrollEnabled = utils.designSixOldTestamentIsEnable != 1
                ) {
                    // `it` is the page index, and any index other than 0 or 1 renders nothing.
                    when (it) {
                        0 -> {
                            lazy_colum_test(
                                index = 0, oldtestmentbooklazycolumn, pagerStateforlazycolumn, context, scope,  verModel, marker,
                                fontfamilySet, selectedColor, selectedTextColor, fontSize , newtestmentbooklazycolumn, 0

                            )
                        }

                        1 -> {
                            lazy_colum_test(
                                index = 1, oldtestmentbooklazycolumn, pagerStateforlazycolumn, context, scope, verModel, marker,
                        fontfamilySet, selectedColor, selectedTextColor, fontSize, newtestmentbooklazycolumn, 0)
                        }
                    }

                }

        }

    }
}
