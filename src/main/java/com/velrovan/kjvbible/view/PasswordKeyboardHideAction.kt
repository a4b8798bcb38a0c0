/*
 * Hides the soft keyboard when a keyboard action fires and ignores the KeyboardActionScope
 * argument. A null controller turns the call into a no-op.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class PasswordKeyboardHideAction(
    private val keyboardController: SoftwareKeyboardController?
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(it: KeyboardActionScope) {
        keyboardController?.hide()
    }

}
