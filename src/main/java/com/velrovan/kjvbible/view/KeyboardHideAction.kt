/*
 * Hides the soft keyboard when a keyboard action fires. When the controller is null, a call does
 * nothing.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class KeyboardHideAction(
    private val keyboardController: SoftwareKeyboardController?
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(it: KeyboardActionScope) {
        keyboardController?.hide()
    }

}
