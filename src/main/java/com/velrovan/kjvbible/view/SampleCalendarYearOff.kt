/*
 * Sets popupMode to "YearOff" and hides the popup, the same as CalendarGridYearOff.
 */
package com.velrovan.kjvbible.view

internal object SampleCalendarYearOff : Function0<Unit> {
    override operator fun invoke() {
        popupMode.value = "YearOff"
        popup.value = false
    }
}
