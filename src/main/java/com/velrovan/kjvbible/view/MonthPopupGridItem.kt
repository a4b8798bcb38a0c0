/*
 * Draws one month card and gives it a MonthPopupSelectAction for that card's index. When run, that
 * action moves the shared calendar to the month and toggles the popup.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref

/** One month card of the month-grid popup. */
@Composable
fun LazyGridItemScope.MonthPopupGridItem(
    index: Int,
    festivalYear: Int,
    currentYearFormat: SimpleDateFormat,
    now: Ref.LongRef,
    monthNumber: SimpleDateFormat,
    festivalYearState: MutableState<Int>
) {
    // Keying on index and state means recomposition reuses the same action object.
    val onSelect = remember(index, festivalYearState) { MonthPopupSelectAction(index, festivalYearState) }
    // now.element is read at composition time, so later writes to the LongRef alone do not redraw
    // the card.
    monthCard(festivalYear, currentYearFormat, now.element, index, monthNumber, onSelect)
}
