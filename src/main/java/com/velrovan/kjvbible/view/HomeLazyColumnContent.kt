/*
 * Fills a lazy list with one card per readName entry and hands each card's body to CardContent
 * along with every dependency this class was built with. The card whose title matches the saved
 * book's name gets a highlight background. As a Function1 over LazyListScope, an instance can be
 * passed where list content is expected, and its constructor fields reach each item.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.viewModel.BibleViewModel
import com.velrovan.kjvbible.viewModel.mark_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope

internal class HomeLazyColumnContent(
    private val vm: BibleViewModel,
    private val mainActivity: MainActivity,
    private val verModel: verse_viewModel,
    private val scope: CoroutineScope,
    private val pagerStateforlazycolumn: LazyListState,
    private val statuebarColor: Int,
    private val marker: mark_viewModel,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // readName.size items are always declared, and entries skipped by the check below emit
        // nothing. For example, with 66 entries and APPTYPE 1, positions 39 to 65 are empty.
        lazyColumn.items(readName.size) { index ->
            // Only the first 39 books are listed unless APPTYPE is 2
            if ((utils.APPTYPE == 2) || (index < 39)) {
                Card(
                    modifier = Modifier
                        .padding(7.dp),
                    shape = RoundedCornerShape(10.dp),
                    backgroundColor =
                    if (vm.getBookname(
                            utils.sharedHelper.getInt(mainActivity, utils.booknum_key)
                        ) == readName[index].title
                    )
                        Color(android.graphics.Color.parseColor("#FFEAEF")) else if (!darkmode.value)
                        Color.White
                    else
                        Color(android.graphics.Color.parseColor("#FFFFFF"))
                ) {
                    CardContent(
                        index,
                        vm,
                        mainActivity,
                        verModel,
                        scope,
                        pagerStateforlazycolumn,
                        statuebarColor,
                        marker
                    )

                }
            }
        }
    }
}
