package com.velrovan.kjvbible.view

/** Hides the note dialog. */
object SampleCalendarAlertDismiss : () -> Unit {
    override operator fun invoke() {
        // Leaves calendar_title and calendar_noter as typed; only saving clears them.
        alert_displayer.value = false
    }
}
