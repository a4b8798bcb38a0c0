/*
 * Fills a lazy column with the festival page: a grid of main festivals, or SpecialDateScreen when
 * there are none, then an optional other-festivals section with its header, grid and bottom
 * spacer.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.readingplans.gridItems
import java.util.Date

internal class OtherFestivalsLazyContent(
    private val festivals: ArrayList<newFestivalStorageClass>?,
    private val festivalsOthers: ArrayList<newFestivalStorageClass>?,
    private val mainActivity: MainActivity,
    private val currentDate: Date,
    private val statuebarColor: Int
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Null and empty lists both count as no festivals.
        if (!festivals.isNullOrEmpty()) {
            lazyColumn.gridItems(festivals!!.size, 2) { index ->
                FestivalGridItem(festivals, mainActivity, currentDate)(this, index)
            }

            // A 20dp spacer separates the main grid from what follows.
            lazyColumn.item { WhiteSpaceBox(20.dp) }
        }
        else lazyColumn.item { SpecialDateScreen() }

        // When festivalsOthers is null or empty nothing is added, not even the header.
        if (!festivalsOthers.isNullOrEmpty()){
            lazyColumn.item { OtherFestivalsHeaderItem(statuebarColor)(this) }
            lazyColumn.gridItems(festivalsOthers!!.size, 2) { index ->
                OtherFestivalGridItem(festivalsOthers, currentDate, mainActivity)(this, index)
            }
            lazyColumn.item { WhiteSpaceBox(20.dp) }
        }
    }
}
