/*
 * Callback object that closes the shared popup by setting commonpopupvariable to closeCommonPopup.
 */
package com.velrovan.kjvbible.view

import com.velrovan.kjvbible.view.utils.Companion.closeCommonPopup

internal object LazyScrollViewClosePopup : Function0<Unit> {
    override fun invoke() {
        commonpopupvariable.value = closeCommonPopup
    }
}
