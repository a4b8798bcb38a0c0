/*
 * Sets popupMode to "MonthOff" and hides the popup.
 */
package com.velrovan.kjvbible.view

internal object SampleCalendarMonthOff : Function0<Unit> {
    override operator fun invoke() {
        popupMode.value = "MonthOff"
        popup.value = false
    }
}
