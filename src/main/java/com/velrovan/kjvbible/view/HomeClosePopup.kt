/*
 * Dismisses the shared popup by storing utils.closeCommonPopup in commonpopupvariable.
 */
package com.velrovan.kjvbible.view

internal object HomeClosePopup : () -> Unit {
    override fun invoke() {
        commonpopupvariable.value = utils.closeCommonPopup
    }
}
