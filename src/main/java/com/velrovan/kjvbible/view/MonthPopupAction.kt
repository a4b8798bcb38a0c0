/*
 * Callback that switches the shared popup to month mode, then shows it.
 */
package com.velrovan.kjvbible.view


object MonthPopupAction: Function0<Unit> {
    override fun invoke() {
        popupMode.value = "MonthOn"
        popup.value = true
    }

}
