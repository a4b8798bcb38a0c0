/*
 * Handles the registration submit tap: it checks connectivity, ignores the tap while a request is
 * in flight and compares the two password fields, and only then hands the form values to
 * RegisterApi.
 */
package com.velrovan.kjvbible.view

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.kjvbible.MainActivity
import kotlin.jvm.internal.Ref

/**
 * Implements () -> Unit so an instance can be passed directly wherever a click callback is
 * expected.
 */
class LoginRegisterSubmit(
    private val mainActivity: MainActivity,
    private val accountCreatedSuccess: Ref.ObjectRef<MutableState<Boolean>>,
    private val passwordState: MutableState<String>,
    private val confirmPasswordState: MutableState<String>,
    private val usernameState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val mobileNumberState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        if (checkForInternet(mainActivity)) {
            // While registerOtpVerificationLoader is true every tap is ignored. It is set before
            // RegisterApi is called, so a double tap cannot send two requests.
            if (!registerOtpVerificationLoader) {
                // The comparison is exact and case-sensitive, so a trailing space in one field
                // counts as a mismatch and shows the toast without sending anything.
                if (passwordState.value != confirmPasswordState.value) {
                    Toast.makeText(mainActivity, "Please Enter Correct Password", Toast.LENGTH_SHORT).show()
                } else {
                    registerOtpVerificationLoader = true
                    RegisterApi(
                        mainActivity,
                        usernameState.value,
                        emailState.value,
                        passwordState.value,
                        mobileNumberState.value,
                        accountCreatedSuccess.element
                    )
                }
            }
        } else {
            // Offline taps only show a message and leave the loader flag untouched.
            utils.ToastMessage(mainActivity, "Please Check Your Internet Connection")
        }
    }
}
