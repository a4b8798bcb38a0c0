package com.velrovan.kjvbible.view

/** Closes the month-grid popup. */
object MonthPopupDismiss : () -> Unit {
    override operator fun invoke() {
        // This sets the same off state as the toggle in MonthPopupSelectAction.
        popupMode.value = "MonthOff"
        popup.value = false
    }
}
