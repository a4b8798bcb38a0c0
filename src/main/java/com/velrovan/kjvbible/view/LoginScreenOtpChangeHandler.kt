/*
 * Copies every OTP field edit into otpFieldState and ignores the changedByUser flag.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState

class LoginScreenOtpChangeHandler(
    private val otpFieldState: MutableState<String>
) : (String, Boolean) -> Unit {
    override fun invoke(value: String, changedByUser: Boolean) {
        otpFieldState.value = value
    }
}
