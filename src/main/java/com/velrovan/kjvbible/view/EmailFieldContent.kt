/*
 * Renders the single-line e-mail input, whose text is the shared loginUsername state. Each edit is
 * written back through a remembered UsernameChange. The shared passorOtpF mode makes the field
 * read-only at values 3 and 4, and the keyboard action hides the soft keyboard through
 * KeyboardHideAction. The field takes its weighted share of the caller's Column, with a height of
 * 70 dp when utils.isTabDevice(mainActivity) is true and 60 dp otherwise.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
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
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp

/**
 * Holds only references to shared state and to the caller's scope and owns no state of its own, so
 * rebuilding it on each composition loses nothing.
 */
internal class EmailFieldContent(
    private val columnScope: ColumnScope,
    private val mainActivity: MainActivity,
    private val keyboardController: SoftwareKeyboardController?,
    private val loginUsername: MutableState<String>,
    private val passorOtpF: MutableState<Int>
) {

    /**
     * Reading loginUsername.value and passorOtpF.value during composition makes the field
     * recompose when either one changes. For example, passorOtpF going from 1 to 3 turns the field
     * read-only.
     */
    @Composable
    operator fun invoke() {
        TextField(
            modifier = with(columnScope) { Modifier.weight(1f) }
                .focusRequester(focusRequester)
                .height(if (utils.isTabDevice(mainActivity)) 70.dp else 60.dp),
            value = loginUsername.value,
            textStyle = TextStyle(
                fontSize = getNonScaledSp(20),
                fontFamily = FontFamily(Font(R.font.regular))
            ),
            onValueChange = remember(loginUsername){ UsernameChange( loginUsername)},
            // the e-mail can't be edited while the password fields are shown
            readOnly = passorOtpF.value == 3 || passorOtpF.value == 4,
            placeholder = { EmailPlaceholderText(mainActivity)() },
            interactionSource = source,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onSearch = remember(keyboardController) {KeyboardHideAction(keyboardController)}
            ),
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.Gray,
                focusedIndicatorColor = Color.Transparent,
                backgroundColor = Color.White,
                disabledTextColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
    }
}
