package com.velrovan.kjvbible.view

// Define an object to implement the functional interface
internal
/**
 * Invoking it only reads commonpopupvariable and changes no state.
 */
object HomeCommonPopupCheck: () -> Unit {
    override fun invoke() {
        // The comparison result is not acted on
        if (commonpopupvariable.value == utils.closeCommonPopup) {
        }
    }
}
