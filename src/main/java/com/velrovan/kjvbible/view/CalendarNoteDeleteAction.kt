/*
 * Callback that flags the note at index for deletion.
 */
package com.velrovan.kjvbible.view

import com.velrovan.kjvbible.Entity.roomEntity.calendar_notes

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class CalendarNoteDeleteAction(private val allvaluegetter: Ref.ObjectRef<ArrayList<calendar_notes>>, private val index: Int):
    Function0<Unit> {
    override fun invoke() {

        // The note's date is stored before delete is raised; an index outside the list throws
        // IndexOutOfBoundsException.
        dater=allvaluegetter.element[index].date
        delete.value = true
    }
}
