/*
 * The two-step register popup, switched by the pager's current page. Page 0 collects name, e-mail
 * and mobile, sends a code, and moves to page 1 only when the typed code equals otpvalue. Page 1
 * collects the password and confirmation and hands every field to LoginRegisterSubmit. When that
 * handler sets accountCreated to true, the LaunchedEffect calls closeAppLast.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import com.velrovan.kjvbible.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * A page of the register pager, told apart by the pager's current page: page 0 takes name, e-mail
 * and mobile and checks the e-mail with a code; page 1 takes the password and creates the account.
 */
@Composable
fun registerPagerPage(
    mainActivity: MainActivity, closePopup: () -> Unit, keyboardController: SoftwareKeyboardController?,
    usernameState: MutableState<String>, emailState: MutableState<String>, mobileNumberState: MutableState<String>,
    pagerState: Ref.ObjectRef<PagerState>, scope: Ref.ObjectRef<CoroutineScope>, otpFieldState: MutableState<String>,
    otpVerifiedState: MutableState<Int>, passwordState: MutableState<String>, confirmPasswordState: MutableState<String>,
    closeAppLast: () -> Unit
) {
    // Wrapped in a Ref so LoginRegisterSubmit can set it. It is remembered, so the flag survives
    // recomposition.
    val accountCreated = remember { Ref.ObjectRef<MutableState<Boolean>>().apply { element = mutableStateOf(false) } }
    // One flag shared by both password fields, so their masking always changes together.
    val passwordVisible = remember { mutableStateOf(false) }
    // Keyed on the flag's value, so closeAppLast runs once when it turns true. A run with false
    // does nothing.
    LaunchedEffect(accountCreated.element.value) { if (accountCreated.element.value) closeAppLast() }
    Column(Modifier.fillMaxWidth().padding(8.dp)) {
        if (pagerState.element.currentPage == 0) {
            registerField("Name", usernameState, keyboardController)
            registerField("Email", emailState, keyboardController)
            registerField("Mobile", mobileNumberState, keyboardController)
            // The code is sent only for an e-mail that isValidEmail accepts; otherwise only a
            // toast shows.
            Button(onClick = {
                if (isValidEmail(emailState.value)) LoginotpVerification(mainActivity, emailState.value)
                else utils.ToastMessage(mainActivity, "Please Enter Valid Email")
            }) { Text("Send OTP") }
            registerField("OTP", otpFieldState, keyboardController)
            // otpvalue must be non-empty and equal to the typed code exactly.
            Button(onClick = {
                if (otpvalue.isNotEmpty() && otpFieldState.value == otpvalue) {
                    otpVerifiedState.value = 1
                    // scrollToPage is a suspend call, so it runs in the passed scope.
                    scope.element.launch { pagerState.element.scrollToPage(1) }
                } else {
                    utils.ToastMessage(mainActivity, "Wrong Otp ")
                }
            }) { Text("Verify OTP") }
        } else {
            registerField("Password", passwordState, keyboardController, passwordVisible)
            Column(Modifier.fillMaxWidth().height(60.dp)) {
                // Receives this ColumnScope and is invoked at once, inside a fixed 60dp-high
                // column.
                LoginRegisterPasswordField(this, mainActivity, keyboardController, confirmPasswordState, passwordVisible)()
            }
            Button(onClick = LoginRegisterSubmit(
                mainActivity, accountCreated, passwordState, confirmPasswordState, usernameState, emailState, mobileNumberState
            )) { Text("Create account") }
        }
        TextButton(onClick = closePopup) { Text("Back to login") }
    }
}

/**
 * A single-line field whose Done key runs RegisterKeyboardHideAction. A null visible flag means it
 * is never masked. Otherwise the text is masked while the flag is false.
 */
@Composable
private fun registerField(
    label: String, state: MutableState<String>, keyboardController: SoftwareKeyboardController?,
    visible: MutableState<Boolean>? = null
) {
    TextField(
        value = state.value,
        onValueChange = { state.value = it },
        placeholder = { Text(label) },
        singleLine = true,
        keyboardActions = KeyboardActions(onDone = RegisterKeyboardHideAction(keyboardController)),
        visualTransformation = if (visible == null || visible.value) VisualTransformation.None else PasswordVisualTransformation(),
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
    )
}
