/*
 * Hides the software keyboard when a keyboard action fires; a null controller makes it do nothing,
 * and the scope argument is unused.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class RegisterKeyboardHideAction(
    private val keyboardController: SoftwareKeyboardController?
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
