/*
 * No-argument callback that opens the note alert for the entry at index. It raises
 * alert_displayer, copies the entry's date, month and year into shared state, and loads its note
 * text and title from the view model.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState

import com.velrovan.kjvbible.Entity.roomEntity.calendar_notes
import com.velrovan.kjvbible.viewModel.calendar_note_viewModel

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class CalendarNoteDetailsAction(private val allvaluegetter: Ref.ObjectRef<ArrayList<calendar_notes>>, private val index: Int, private val festival_year: Ref.ObjectRef<MutableState<Int>>, private val calendar_note: Ref.ObjectRef<calendar_note_viewModel>):
    Function0<Unit> {
    override fun invoke() {

        alert_displayer.value = true
        dater=allvaluegetter.element[index].date
        month=allvaluegetter.element[index].month
        // The year goes into the caller's MutableState through the ref, while date and month go
        // into package-level values.
        festival_year.element.value=allvaluegetter.element[index].year
        calendar_noter.value=calendar_note.element.getnote(allvaluegetter.element[index].date,allvaluegetter.element[index].month,allvaluegetter.element[index].year)
        calendar_title.value=calendar_note.element.gettitle(allvaluegetter.element[index].date,allvaluegetter.element[index].month,allvaluegetter.element[index].year)
    }
}
