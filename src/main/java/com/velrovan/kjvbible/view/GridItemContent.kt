/*
 * Builds one calendar day cell: it turns the cell index and the displayed year into a date string,
 * parses it, and hands that date with the shared state to calendarItem. The add, show and delete
 * note handlers are each built from the same index, notes view model and year state, so all three
 * act on this cell's day.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.velrovan.kjvbible.viewModel.calendar_note_viewModel
import com.velrovan.kjvbible.viewModel.local_festival_storage_viewmodel
import java.util.Date

class GridItemContent(
    val festival_year: MutableState<Int>,
    val daycount: Int,
    val todayDate: Date,
    val monthcount: String,
    val cal_value: List<Int>,
    val festivalroomviewmodel: local_festival_storage_viewmodel,
    val calendar_note: calendar_note_viewModel,
) {
    @Composable
    operator fun BoxScope.invoke(i: Int) {

        val str_date = dayCellDate(i, festival_year.value)
        // parse can throw ParseException if the string from dayCellDate does not match
        // dayMonthYearFormat.
        val currentdate: Date = dayMonthYearFormat.parse(str_date)

        // True when this cell's date is not before the current date
        val festivalVisible = if (currentdate.time >= todayDate.time) true else false

        calendarItem(
            i,
            festival_year.value,
            daycount,
            calendarAddNoteClick(i, calendar_note, festival_year),
            festivalVisible,
            monthcount,
            cal_value, currentdate, todayDate,
            festivalroomviewmodel,
            calendarShowNoteClick(i, calendar_note, festival_year),
            calendarDeleteNoteClick(i, calendar_note, festival_year)
        )
    }
}
