/*
 * Fills a lazy grid with one cell per entry in the shared notes list. Each cell invokes a
 * CalendarItem built from the same four references, passing the cell index and the current
 * composer. The list is read when the grid content is built, so it must be non-null by then;
 * otherwise this throws.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.velrovan.kjvbible.Entity.roomEntity.calendar_notes
import com.velrovan.kjvbible.viewModel.calendar_note_viewModel
import java.util.Date
import kotlin.jvm.internal.Ref

internal class CalendarMonthGrid(
    private val allValues: Ref.ObjectRef<ArrayList<calendar_notes>>,
    private val festivalYear: Ref.ObjectRef<MutableState<Int>>,
    private val calendarNote: Ref.ObjectRef<calendar_note_viewModel>,
    private val currentDate: Ref.ObjectRef<Date>
) : Function1<LazyGridScope, Unit> {
    override operator fun invoke(lazyVerticalGrid: LazyGridScope) {
        // The cell count is the list size at build time, so an empty list yields an empty grid.
        lazyVerticalGrid.items(allValues.element!!.size) { index ->
            CalendarItem(
                allValues,
                festivalYear,
                calendarNote,
                currentDate
            ).invoke(this, index, currentComposer, 0)
        }
    }
}
