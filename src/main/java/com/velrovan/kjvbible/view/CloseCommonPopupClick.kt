/*
 * Click handler that closes the shared popup by setting commonpopupvariable to
 * utils.closeCommonPopup.
 */
package com.velrovan.kjvbible.view

object CloseCommonPopupClick : Function0<Unit> {
    override fun invoke() {
    commonpopupvariable.value = utils.closeCommonPopup
    }
}
