/*
 * Sets popupMode before raising popup, so the popup opens in month mode.
 */
package com.velrovan.kjvbible.view


internal object CalendarSampleMonthOn : Function0<Unit> {
    override fun invoke() {
        popupMode.value= "MonthOn"
        popup.value =true
    }
}
