/*
 * Checks the note dialog's description and then its title. If both are filled, it inserts a new
 * calendar_notes row, or updates the row already saved for the selected day, month and year. It
 * then closes and clears the dialog.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState
import com.velrovan.kjvbible.Entity.roomEntity.calendar_notes
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.viewModel.calendar_note_viewModel
import java.util.Calendar
import kotlin.jvm.internal.Ref

/** Saves the note (insert if none exists for the day, otherwise update) and dismisses the dialog. */
class SampleCalendarSaveAction(
    private val festivalYear: Ref.ObjectRef<MutableState<Int>>,
    private val mainActivity: MainActivity,
    private val calendarNote: Ref.ObjectRef<calendar_note_viewModel>
) : () -> Unit {
    override operator fun invoke() {
        val calendar = Calendar.getInstance()
        // The month is rebuilt from the first three letters of month, so month must begin with a
        // monthlist entry. For example, an entry at position 2 sets MONTH to 2, which is March in
        // Calendar's zero-based months.
        calendar[Calendar.MONTH] = monthlist.indexOf(month.substring(0, 3))
        calendar[Calendar.YEAR] = festivalYear.element.value
        calendar[Calendar.DAY_OF_MONTH] = dater
        // The timestamp is the rebuilt date at the current time of day, and title and description
        // are stored trimmed.
        val note = calendar_notes(
            0, dater, month, festivalYear.element.value,
            calendar_title.value.trim(), calendar_noter.value.trim(), calendar.timeInMillis
        )

        // The description is checked before the title, so when both are blank only the description
        // message appears.
        if (calendar_noter.value.isNotEmpty() && !calendar_noter.value.isBlank()) {
            if (calendar_title.value.isNotEmpty() && !calendar_title.value.isBlank()) {
                // An existing note for the same day, month and year is updated in place instead of
                // inserted again.
                if (!calendarNote.element.check_note(dater, month, festivalYear.element.value)) {
                    calendarNote.element.insertdata(note)
                } else {
                    calendarNote.element.update_note(
                        dater, month, festivalYear.element.value,
                        calendar_noter.value.trim(), calendar_title.value.trim()
                    )
                }
                // The fields are cleared only after a save; on a validation failure the dialog
                // stays open with the typed text.
                alert_displayer.value = false
                calendar_noter.value = ""
                calendar_title.value = ""
            } else {
                utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.label_please_enter_title))
            }
        } else {
            utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.label_please_enter_description))
        }
    }
}
