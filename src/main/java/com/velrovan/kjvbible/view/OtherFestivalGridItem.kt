/*
 * Renders one cell of the other-festivals grid as a festival content card for the given index,
 * handing it a new OtherFestivalCardClick bound to the same list, index and activity, so a tap
 * opens that entry.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.velrovan.kjvbible.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.kjvbible.MainActivity
import java.util.Date

internal class OtherFestivalGridItem(
    private val festivalsOthers: ArrayList<newFestivalStorageClass>,
    private val currentDate: Date,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke(scope: BoxScope, index: Int) {
        // Every cell shares dayMonthYearFormat and currentDate.
        mobile_view_festival_content_Card(
            index,
            festivalsOthers,
            currentDate,
            dayMonthYearFormat,
            OtherFestivalCardClick(festivalsOthers, index, mainActivity)
        )
    }
}
