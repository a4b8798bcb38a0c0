/*
 * Draws one page of the home book pager. Page 0 gets a scrolling list of Old Testament book cards
 * built by HomeOldTestamentItems. Every other page gets a list of New Testament cards built here,
 * each filled by HomeBookCardContent. The view models and list states come in Ref.ObjectRef
 * holders and are read through element while the page composes, so each testament list keeps its
 * own scroll state across page switches. A card is highlighted when its title equals the name the
 * view model returns for the book number read from utils.sharedHelper.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.viewModel.BibleViewModel
import com.velrovan.kjvbible.viewModel.mark_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

@ExperimentalPagerApi
internal class HomeBookPager(
    private val oldtestmentbooklazycolumn: Ref.ObjectRef<LazyListState>,
    private val vm: Ref.ObjectRef<BibleViewModel>,
    private val mainActivity: MainActivity,
    private val verModel: Ref.ObjectRef<verse_viewModel>,
    private val scope: CoroutineScope,
    private val pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>,
    private val statuebarColor: Int,
    private val marker: Ref.ObjectRef<mark_viewModel>,
    private val newtestmentbooklazycolumn: Ref.ObjectRef<LazyListState>
) {
    // Page 0 lists the Old Testament books; any other page lists the New Testament books (index 39 onward).
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        it: Int
    ) {
        // The page index is compared only against 0, so page 1 and any higher index all render the
        // New Testament list.
        if (it == 0) {

            Column(
                modifier = Modifier.background(Color.LightGray),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This list gets pagerStateforlazycolumn, but the New Testament list below does
                // not.
                LazyColumn(
                    state = oldtestmentbooklazycolumn.element,
                    content = HomeOldTestamentItems(
                        vm,
                        mainActivity,
                        verModel,
                        scope,
                        pagerStateforlazycolumn,
                        statuebarColor,
                        marker
                    ),
                )
            }

        } else {
            Column(
                modifier = Modifier.background(Color.LightGray),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                LazyColumn(
                    state = newtestmentbooklazycolumn.element,
                    content = {
                        items(readName.size) {
                            if (it >= 39) {
                                Card(
                                    modifier = Modifier
                                        .padding(7.dp), shape = RoundedCornerShape(10.dp),
                                    backgroundColor = if (vm.element.getBookname(
                                            utils.sharedHelper.getInt(
                                                mainActivity,
                                                utils.booknum_key
                                            )
                                        ) == readName.get(
                                            it
                                        ).title
                                    ) {
                                        // The fixed highlight color for the current book is
                                        // checked before the dark mode flag, so the selected card
                                        // looks the same in either mode.
                                        Color(android.graphics.Color.parseColor("#FFEAEF"))
                                    } else if (!darkmode.value) {
                                        Color.White
                                    } else {
                                        Color(
                                            android.graphics.Color.parseColor(
                                                "#FFFFFF"
                                            )
                                        )
                                    },
                                    content = HomeBookCardContent(
                                        vm,
                                        it,
                                        statuebarColor,
                                        marker,
                                        mainActivity
                                    )
                                )
                            }
                        }
                    })

            }
        }
    }


}
