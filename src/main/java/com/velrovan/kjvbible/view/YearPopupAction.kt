/*
 * Callback that puts the shared popup in year mode, then shows it.
 */
package com.velrovan.kjvbible.view


object YearPopupAction:Function0<Unit>{
    override fun invoke() {

        popupMode.value = "YearOn"
        popup.value = true
    }
}
