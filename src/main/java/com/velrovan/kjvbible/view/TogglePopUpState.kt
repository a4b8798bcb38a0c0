/*
 * Flips popUp_state between 0 and utils.Companion.heightforcircleshapeforcolor, and any value
 * other than 0 is reset to 0.
 */
package com.velrovan.kjvbible.view

internal object TogglePopUpState : () -> Unit {
    override fun invoke() {
        if (popUp_state.value == 0) {
            popUp_state.value = utils.Companion.heightforcircleshapeforcolor
        } else {
            popUp_state.value = 0
        }
    }
}
