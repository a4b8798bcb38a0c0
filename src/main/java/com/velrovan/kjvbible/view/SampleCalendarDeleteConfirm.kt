/*
 * Closes the delete-confirm dialog, then removes the note for the selected day, month and
 * displayed year. Unlike SampleCalendarDeleteAction, it does not change alert_displayer.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState
import com.velrovan.kjvbible.viewModel.calendar_note_viewModel
import kotlin.jvm.internal.Ref

/** Confirms note deletion. */
class SampleCalendarDeleteConfirm(
    private val calendarNote: Ref.ObjectRef<calendar_note_viewModel>,
    private val festivalYear: Ref.ObjectRef<MutableState<Int>>
) : () -> Unit {
    override operator fun invoke() {
        delete.value = false
        calendarNote.element.delete_note(dater, month, festivalYear.element.value)
    }
}
