package com.velrovan.kjvbible.view

internal object SampleCalendarAlertHide : Function0<Unit> {
    override operator fun invoke() {
        // Hides only the alert; popup and popupMode are left unchanged.
        alert_displayer.value = false
    }
}
