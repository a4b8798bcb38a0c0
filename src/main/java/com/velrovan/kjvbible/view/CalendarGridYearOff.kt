/*
 * Switches the shared popup mode to "YearOff" and hides the popup.
 */
package com.velrovan.kjvbible.view

internal object CalendarGridYearOff : Function0<Unit> {
    override operator fun invoke() {
        popupMode.value = "YearOff"
        popup.value = false
    }
}
