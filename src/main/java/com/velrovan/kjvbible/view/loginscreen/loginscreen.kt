/*
 * Shows either a logout button or a login form, depending on the user id saved in shared
 * preferences, which loginscreen copies into loginUserId once on entry. The form is a small state
 * machine on passorOtpF: the e-mail and password step, or one of the code and new-password steps,
 * each wired to an action built outside this file. A countdown ticker limits how soon a code can
 * be resent. Tapping Register swaps the whole form for registerForm, which runs a two-page pager
 * and, when registration completes, puts the new e-mail into the login field and returns to the
 * form.
 */
package com.velrovan.kjvbible.view.loginscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.EmailFieldContent
import com.velrovan.kjvbible.view.LoginButtonClick
import com.velrovan.kjvbible.view.LoginRegisterPager
import com.velrovan.kjvbible.view.LoginScreenEmailSubmitAction
import com.velrovan.kjvbible.view.LoginScreenForgotPasswordAction
import com.velrovan.kjvbible.view.LoginScreenLoginAction
import com.velrovan.kjvbible.view.LoginScreenOtpChangeHandler
import com.velrovan.kjvbible.view.LoginScreenOtpCheckAction
import com.velrovan.kjvbible.view.LoginScreenPasswordFieldContent
import com.velrovan.kjvbible.view.LoginScreenSetPasswordAction
import com.velrovan.kjvbible.view.LogoutLabel
import com.velrovan.kjvbible.view.loginUserId
import com.velrovan.kjvbible.view.logout
import com.velrovan.kjvbible.view.utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/** The login screen: the login form while logged out, the logout button while logged in. */
@Composable
fun loginscreen(mainActivity: MainActivity, navController: NavHostController) {
    // Runs once per entry to the screen; a missing id becomes an empty string, which shows the
    // form.
    LaunchedEffect(Unit) { loginUserId.value = utils.sharedHelper.getString(mainActivity, utils.USER_ID) ?: "" }
    Column(Modifier.fillMaxSize().background(Color(0xFFF0F0F0)).padding(16.dp)) {
        if (loginUserId.value.isNotEmpty()) {
            Text("Logged in", color = Color.Gray)
            // LogoutLabel returns a function of the button's row scope, which is called with this.
            Button(onClick = { logout(mainActivity) }) { LogoutLabel("Logout", false)(this) }
        } else {
            loginForm(mainActivity)
        }
    }
}

/**
 * The login form. passorOtpF is its step: 0 e-mail and password, 1 login code, 3 reset code,
 * 4 new password. Register swaps in the two-page register pager.
 */
@Composable
fun ColumnScope.loginForm(mainActivity: MainActivity) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val loginUsername = remember { mutableStateOf("") }
    val passorOtpF = remember { mutableStateOf(0) }
    val confirmPassword = remember { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    val otpField = remember { mutableStateOf("") }
    // The countdown lives in a Ref holder so the same state can be handed to LoginButtonClick
    // below; the seconds are read from element.
    val ticks = remember { Ref.ObjectRef<MutableState<Int>>().apply { element = mutableStateOf(0) } }
    val register = remember { mutableStateOf(false) }
    // Keyed on the current count, so each decrement relaunches the effect. Starting from 30, it
    // ticks down once a second and stops at 0.
    LaunchedEffect(ticks.element.value) {
        if (ticks.element.value > 0) { delay(1000); ticks.element.value -= 1 }
    }
    // Registration replaces the rest of the form; loginUsername is passed so a finished
    // registration can fill it in.
    if (register.value) {
        registerForm(mainActivity, register, loginUsername)
        return
    }
    val fieldHeight = if (utils.isTabDevice(mainActivity)) 70.dp else 60.dp
    Column(Modifier.fillMaxWidth().height(fieldHeight)) {
        // EmailFieldContent returns a composable lambda that is called at once with this column as
        // its scope.
        EmailFieldContent(this, mainActivity, keyboardController, loginUsername, passorOtpF)()
    }
    when (passorOtpF.value) {
        // Steps 1 and 3 share the code field and the resend button, and differ only in the main
        // button.
        1, 3 -> {
            TextField(
                value = otpField.value,
                onValueChange = { LoginScreenOtpChangeHandler(otpField)(it, it.length == 4) },
                placeholder = { Text("OTP") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
            )
            if (passorOtpF.value == 1) {
                Button(onClick = LoginScreenLoginAction(mainActivity, passorOtpF, otpField, loginUsername, confirmPassword)) { Text("Login") }
            } else {
                Button(onClick = LoginScreenOtpCheckAction(mainActivity, otpField, passorOtpF)) { Text("Verify OTP") }
            }
            // Resend is disabled while the countdown runs and shows the seconds left, for example
            // "Resend OTP in 12s".
            TextButton(onClick = LoginButtonClick(mainActivity, ticks, passorOtpF, loginUsername), enabled = ticks.element.value == 0) {
                Text(if (ticks.element.value == 0) "Resend OTP" else "Resend OTP in ${ticks.element.value}s")
            }
        }
        else -> {
            Column(Modifier.fillMaxWidth().height(fieldHeight).padding(top = 8.dp)) {
                // The one password field writes into confirmPassword, which both the login and the
                // set-password actions read.
                LoginScreenPasswordFieldContent(this, mainActivity, keyboardController, confirmPassword, passwordVisible, passorOtpF)()
            }
            if (passorOtpF.value == 4) {
                Button(onClick = LoginScreenSetPasswordAction(mainActivity, confirmPassword, loginUsername, passorOtpF)) { Text("Set password") }
            } else {
                Button(onClick = LoginScreenLoginAction(mainActivity, passorOtpF, otpField, loginUsername, confirmPassword)) { Text("Login") }
                TextButton(onClick = LoginScreenEmailSubmitAction(mainActivity, loginUsername, passorOtpF)) { Text("Login with OTP") }
                TextButton(onClick = LoginScreenForgotPasswordAction(mainActivity, loginUsername, passorOtpF)) { Text("Forgot password?") }
                TextButton(onClick = { register.value = true }) { Text("Register") }
            }
        }
    }
}

/** Registration: page one checks the e-mail with a code, page two takes the password. */
@Composable
private fun registerForm(mainActivity: MainActivity, register: MutableState<Boolean>, loginUsername: MutableState<String>) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val username = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val mobile = remember { mutableStateOf("") }
    val otpField = remember { mutableStateOf("") }
    val otpVerified = remember { mutableStateOf(0) }
    val password = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf("") }
    // The pager state and coroutine scope are remembered, but their Ref holders are new on each
    // composition; LoginRegisterPager receives the holders.
    val pagerState = Ref.ObjectRef<PagerState>().apply { element = rememberPagerState() }
    val scope = Ref.ObjectRef<CoroutineScope>().apply { element = rememberCoroutineScope() }
    // The first callback abandons registration. The last one copies the registered e-mail into the
    // login field and then closes registration.
    LoginRegisterPager(
        pagerState, mainActivity, { register.value = false }, keyboardController, username, email, mobile, scope,
        otpField, otpVerified, password, confirmPassword, { loginUsername.value = email.value; register.value = false }
    )()
}
