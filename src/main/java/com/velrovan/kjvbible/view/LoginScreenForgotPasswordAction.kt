/*
 * Handles the forgot-password click. For a valid, non-empty email it sets passOrOtpState to 3 and
 * then calls forgottenPasswordApi. Otherwise it shows a toast and keeps the state.
 */
package com.velrovan.kjvbible.view

import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.velrovan.kjvbible.MainActivity

class LoginScreenForgotPasswordAction(
    private val mainActivity: MainActivity,
    private val loginUsernameState: MutableState<String>,
    private val passOrOtpState: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // isValidEmail runs before the emptiness check, so it also receives empty input.
        if (isValidEmail(loginUsernameState.value)
            && !loginUsernameState.value.isNullOrEmpty()
        ) {
            passOrOtpState.value = 3
            forgottenPasswordApi(mainActivity, loginUsernameState.value)
        } else {
            Toast.makeText(mainActivity, "Please Enter Valid Email", Toast.LENGTH_SHORT).show()
        }
    }
}
