/*
 * Handles the email submit click. For a non-empty, valid email it calls LoginotpVerification with
 * that email and sets passOrOtpState to 1. Otherwise it shows a toast and leaves the state
 * unchanged.
 */
package com.velrovan.kjvbible.view

import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.velrovan.kjvbible.MainActivity

class LoginScreenEmailSubmitAction(
    private val mainActivity: MainActivity,
    private val loginUsernameState: MutableState<String>,
    private val passOrOtpState: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        if (!loginUsernameState.value.isNullOrEmpty() && isValidEmail(
                loginUsernameState.value
            )
        ) {
            LoginotpVerification(mainActivity, loginUsernameState.value)
            // The value 1 is what sends LoginScreenLoginAction into its OTP-checking branch.
            passOrOtpState.value = 1
        } else {
            Toast.makeText(mainActivity, "Please Emter Email", Toast.LENGTH_SHORT).show()
        }
    }
}
