/*
 * Checks the entered OTP against otpvalue. A match moves passOrOtpState to 4; a mismatch shows a
 * toast and keeps the current state.
 */
package com.velrovan.kjvbible.view

import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.velrovan.kjvbible.MainActivity

class LoginScreenOtpCheckAction(
    private val mainActivity: MainActivity,
    private val otpFieldState: MutableState<String>,
    private val passOrOtpState: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        if (otpvalue == otpFieldState.value) {
            passOrOtpState.value = 4
        } else {
            Toast.makeText(mainActivity, "Wrong Otp ", Toast.LENGTH_SHORT).show()
        }
    }
}
