/*
 * Draws the password text field for the login screen, with its inputs passed through the
 * constructor. It reads confirmPasswordState and sends edits to ConfirmPasswordChange. Text is
 * masked unless passwordVisibleState is true, and the placeholder depends on passOrOtpState. It
 * must be invoked where the given ColumnScope applies, because it takes a weight from that scope.
 * focusRequester and source are package-level values, not created here.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.nonScaledSp

class LoginScreenPasswordFieldContent(
    private val columnScope: ColumnScope,
    private val mainActivity: MainActivity,
    private val keyboardController: SoftwareKeyboardController?,
    private val confirmPasswordState: MutableState<String>,
    private val passwordVisibleState: MutableState<Boolean>,
    private val passOrOtpState: MutableState<Int>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Remembered per keyboardController, so the same hide action is reused across
        // recompositions and rebuilt only when the controller changes.
        val onSearchAction = remember(keyboardController) {
            PasswordKeyboardHideAction(keyboardController)
        }
        TextField(
            value = confirmPasswordState.value,
            onValueChange = remember(confirmPasswordState) {
                ConfirmPasswordChange(confirmPasswordState)
            },
            modifier = with(columnScope) {
                Modifier.weight(1f)
            }.focusRequester(focusRequester)
                .height(if (utils.isTabDevice(mainActivity)) 70.dp else 60.dp),
            textStyle = TextStyle(fontSize = 20.nonScaledSp, fontFamily = FontFamily(Font(R.font.regular))),
            placeholder = { ConfirmPasswordLabel(passorOtpF = passOrOtpState)() },
            trailingIcon = { PasswordVisibilityButton(passwordVisible = passwordVisibleState)() },
            visualTransformation = if (passwordVisibleState.value) {
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            // Bound to the Done key that keyboardOptions shows
            keyboardActions = KeyboardActions(onDone = onSearchAction),
            maxLines = 1,
            interactionSource = source,
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.Gray,
                disabledTextColor = Color.Transparent,
                backgroundColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }
}
