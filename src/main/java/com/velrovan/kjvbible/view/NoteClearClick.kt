/*
 * Empties the note text field, then sets the shared popup state to utils.closeCommonPopup.
 */
package com.velrovan.kjvbible.view

import androidx.compose.ui.text.input.TextFieldValue

object NoteClearClick : () -> Unit {
    override fun invoke() {
        note = TextFieldValue("")
        commonpopupvariable.value = utils.closeCommonPopup

    }
}
