/*
 * Adds one lazy-grid cell per entry of monthlist. Each cell gets its position together with the
 * shared year, date formatters, clock reference and year state.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref

/** Fills the month-grid popup with one card per month. */
fun LazyGridScope.MonthPopupGridContent(
    festivalYear: Int,
    currentYearFormat: SimpleDateFormat,
    now: Ref.LongRef,
    monthNumber: SimpleDateFormat,
    festivalYearState: MutableState<Int>
) {
    // Each index is later used by MonthPopupSelectAction as a zero-based Calendar.MONTH value.
    items(monthlist.size) { index ->
        MonthPopupGridItem(index, festivalYear, currentYearFormat, now, monthNumber, festivalYearState)
    }
}
