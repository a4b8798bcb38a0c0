package com.velrovan.kjvbible.view

import android.text.TextUtils
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.kjvbible.MainActivity
import kotlin.jvm.internal.Ref

internal class LoginButtonClick(
    private val mainActivity: MainActivity,
    private val ticks: Ref.ObjectRef<MutableState<Int>>,
    private val passorOtpF: MutableState<Int>,
    private val loginUsername: MutableState<String>
) : Function0<Unit> {
    /**
     * When passorOtpF is 1, a non-empty valid e-mail sends an OTP and restarts the countdown;
     * otherwise only a toast shows. Any other value passes the e-mail to forgottenPasswordApi
     * without checking it.
     */
    override fun invoke() {
        if (passorOtpF.value == 1) {
            if (!TextUtils.isEmpty(loginUsername.value) && isValidEmail(loginUsername.value)) {
                LoginotpVerification(mainActivity, loginUsername.value)
                passorOtpF.value = 1
                // restart the resend countdown
                ticks.element.value = 30
            } else {
                Toast.makeText(
                    mainActivity,
                    "Please Emter Email",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            forgottenPasswordApi(mainActivity, loginUsername.value)
        }
    }
}
