package com.velrovan.kjvbible.view

/** Closes the delete-confirm dialog. */
object SampleCalendarDeleteDismiss : () -> Unit {
    override operator fun invoke() {
        // Only hides the confirm dialog; the note dialog is left as it was.
        delete.value = false
    }
}
