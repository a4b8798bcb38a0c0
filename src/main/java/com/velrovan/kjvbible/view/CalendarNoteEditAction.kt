/*
 * Callback that shows the note alert for the entry at index. It fills the shared date, month and
 * year, and fetches the stored note body and title for that day.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState

import com.velrovan.kjvbible.Entity.roomEntity.calendar_notes
import com.velrovan.kjvbible.viewModel.calendar_note_viewModel

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class CalendarNoteEditAction(private val allvaluegetter: Ref.ObjectRef<ArrayList<calendar_notes>>, private val index: Int, private val festival_year: Ref.ObjectRef<MutableState<Int>>, private val calendar_note: Ref.ObjectRef<calendar_note_viewModel>):
    Function0<Unit> {
    override fun invoke() {

        alert_displayer.value = true
        dater=allvaluegetter.element[index].date
        month=allvaluegetter.element[index].month
        festival_year.element.value=allvaluegetter.element[index].year
        // getnote and gettitle are both looked up by the same date, month and year just copied, so
        // both values belong to that one day.
        calendar_noter.value=calendar_note.element.getnote(allvaluegetter.element[index].date,allvaluegetter.element[index].month,allvaluegetter.element[index].year)
        calendar_title.value=calendar_note.element.gettitle(allvaluegetter.element[index].date,allvaluegetter.element[index].month,allvaluegetter.element[index].year)
    }
}
