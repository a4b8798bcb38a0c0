/*
 * Click handler object that closes the shared popup by setting commonpopupvariable to
 * utils.closeCommonPopup.
 */
package com.velrovan.kjvbible.view

internal object HomeLazyScrollViewCloseAction : () -> Unit {
    override operator fun invoke() {
        commonpopupvariable.value = utils.closeCommonPopup
    }
}
