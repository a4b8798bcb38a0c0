/*
 * Sets popupMode before raising popup, so the popup opens in year mode.
 */
package com.velrovan.kjvbible.view


internal object CalendarSampleYearOn : Function0<Unit> {
    override fun invoke() {
        popupMode.value= "YearOn"
        popup.value =true
    }
}
