package com.velrovan.kjvbible.view

import com.velrovan.kjvbible.Entity.roomEntity.calendar_notes
import kotlin.jvm.internal.Ref

internal class CalendarDeleteAction(
    private val allValues: Ref.ObjectRef<ArrayList<calendar_notes>>,
    private val index: Int
) : Function0<Unit> {
    override operator fun invoke() {
        // Throws if the list is null or index is out of range; the date is stored before the
        // delete flag is raised.
        dater = allValues.element!![index].date
        delete.value = true
    }
}
