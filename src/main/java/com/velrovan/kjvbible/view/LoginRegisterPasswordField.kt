/*
 * Renders the confirm-password text field of the registration form inside a Column and writes
 * every keystroke to confirmPasswordState. A shared visibility flag drives both the trailing eye
 * icon and whether the characters are masked, so toggling it recomposes the field in the other
 * mode.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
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

/**
 * Takes the enclosing ColumnScope explicitly because Modifier.weight is only available inside that
 * scope.
 */
@OptIn(ExperimentalComposeUiApi::class)
class LoginRegisterPasswordField(private val columnScope: ColumnScope, private val mainActivity: MainActivity, private val keyboardController: SoftwareKeyboardController?, private val confirmPasswordState: MutableState<String>, private val passwordVisibleState: MutableState<Boolean>) {

    /**
     * Composed as an operator invoke, so an instance is called like a function inside the Column
     * that supplied columnScope.
     */
    @Composable
    operator fun invoke() {
        // Because remember is keyed on the state object, one onValueChange lambda is kept across
        // recompositions, and a new one is made only if a different MutableState is passed in.
        TextField(
            value = confirmPasswordState.value,
            onValueChange = remember(confirmPasswordState) {
                { newValue: String -> confirmPasswordState.value = newValue }
            },
            maxLines = 1,
            placeholder = { Text(text = "Confirm Password") },
            trailingIcon = {
                IconButton(onClick = { passwordVisibleState.value = !passwordVisibleState.value }) {
                    // The icon shows the open eye while the text is visible and the crossed-out
                    // eye while it is masked; it has no accessibility label.
                    Icon(
                        imageVector = if (passwordVisibleState.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                        contentDescription = null
                    )
                }
            },
            visualTransformation = if (passwordVisibleState.value) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onSearch = remember<KeyboardActionScope.() -> Unit>(keyboardController) {
                { keyboardController?.hide() }
            }),
            interactionSource = source,
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.Gray,
                disabledTextColor = Color.Transparent,
                backgroundColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            ),
            textStyle = TextStyle(fontSize = 20.nonScaledSp, fontFamily = FontFamily(Font(R.font.regular))),
            modifier = with(columnScope) { Modifier.weight(1f) }
                .focusRequester(focusRequester)
                .height(
                    if (utils.isTabDevice(mainActivity)) {
                        // Devices that utils.isTabDevice reports as tablets get a field 70 dp
                        // tall.
                        70.dp
                    } else {
                        // Any device not reported as a tablet gets 60 dp; the check is
                        // re-evaluated on each recomposition.
                        60.dp
                    }
                )
        )
    }
}
