package com.velrovan.kjvbible.view

/** Cancels the note deletion. */
object SampleCalendarDeleteCancel : () -> Unit {
    override operator fun invoke() {
        // Same effect as SampleCalendarDeleteDismiss; nothing is deleted here.
        delete.value = false
    }
}
