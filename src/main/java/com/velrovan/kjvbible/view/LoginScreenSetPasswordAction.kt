/*
 * Handles the set-password click. When the password is non-empty it calls SetNewPasswordApi with
 * the username and new password, then sets passOrOtpState to 0 either way.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState

import com.velrovan.kjvbible.MainActivity

class LoginScreenSetPasswordAction(
    private val mainActivity: MainActivity,
    private val confirmPasswordState: MutableState<String>,
    private val loginUsernameState: MutableState<String>,
    private val passOrOtpState: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        if (!confirmPasswordState.value.isNullOrEmpty()) {
            SetNewPasswordApi(
                mainActivity,
                loginUsernameState.value,
                confirmPasswordState.value
            )
        }
        // The reset also runs on empty input, so a blank password skips the request but still
        // leaves this step.
        passOrOtpState.value = 0
    }
}
