/*
 * Click action that opens the calendar note dialog for notes[index]. It raises alert_displayer,
 * stores the entry's day and month in shared state and its year in festivalYear, then loads that
 * date's note and title.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState
import com.velrovan.kjvbible.Entity.roomEntity.calendar_notes
import com.velrovan.kjvbible.viewModel.calendar_note_viewModel

internal class ShowNoteAction(
    private val notes: ArrayList<calendar_notes>,
    private val index: Int,
    private val festivalYear: MutableState<Int>,
    private val calendarNote: calendar_note_viewModel
) : () -> Unit {
    override fun invoke() {
        alert_displayer.value = true
        dater = notes[index].date
        month = notes[index].month
        festivalYear.value = notes[index].year
        // Note and title are both fetched by the entry's own day, month and year.
        calendar_noter.value = calendarNote.getnote(notes[index].date, notes[index].month, notes[index].year)
        calendar_title.value = calendarNote.gettitle(notes[index].date, notes[index].month, notes[index].year)
    }
}
