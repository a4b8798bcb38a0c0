/*
 * Handles the login click. When passOrOtpState is 1, the OTP field must be non-empty and equal
 * otpvalue before login goes ahead. In any other state it logs in directly. Both paths set
 * apiLoaderLogin to 1 and call UserLoginApi with the same arguments.
 */
package com.velrovan.kjvbible.view

import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.velrovan.kjvbible.MainActivity

class LoginScreenLoginAction(
    private val mainActivity: MainActivity,
    private val passOrOtpState: MutableState<Int>,
    private val otpFieldState: MutableState<String>,
    private val loginUsernameState: MutableState<String>,
    private val confirmPasswordState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        if (passOrOtpState.value == 1) {
            // The emptiness check comes first, so a blank OTP field never passes, even if otpvalue
            // is also empty.
            if (!otpFieldState.value.isNullOrEmpty() && otpFieldState.value == otpvalue) {
                // The flag is set before the call, so it already reads 1 while UserLoginApi runs.
                apiLoaderLogin = 1
                // Username, password field, OTP field and the device id come from live state; the
                // remaining slots pass a fixed "1" and empty strings.
                UserLoginApi(
                    mainActivity,
                    "1",
                    "",
                    utils.GetDevice_UDID(mainActivity),
                    loginUsernameState.value,
                    confirmPasswordState.value,
                    otpFieldState.value,
                    "",
                    ""
                )
            } else {
                Toast.makeText(mainActivity, "Please Enter Valid OTP", Toast.LENGTH_SHORT).show()
            }
        } else {
            // This branch does no OTP check, and the OTP field is still sent even when it is
            // empty.
            apiLoaderLogin = 1
            UserLoginApi(
                mainActivity,
                "1",
                "",
                utils.GetDevice_UDID(mainActivity),
                loginUsernameState.value,
                confirmPasswordState.value,
                otpFieldState.value,
                "",
                ""
            )
        }
    }
}
