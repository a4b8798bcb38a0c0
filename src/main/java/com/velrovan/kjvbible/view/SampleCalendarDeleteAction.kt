/*
 * Removes the note stored for the selected day, month and displayed year through the note view
 * model, then hides the note dialog.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState
import com.velrovan.kjvbible.viewModel.calendar_note_viewModel
import kotlin.jvm.internal.Ref

/** Deletes the saved note and dismisses the dialog. */
class SampleCalendarDeleteAction(
    private val calendarNote: Ref.ObjectRef<calendar_note_viewModel>,
    private val festivalYear: Ref.ObjectRef<MutableState<Int>>
) : () -> Unit {
    override operator fun invoke() {
        calendarNote.element.delete_note(dater, month, festivalYear.element.value)
        alert_displayer.value = false
    }
}
