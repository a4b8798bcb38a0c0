/*
 * Draws a gray label whose text follows the shared passorOtpF mode: value 4 shows "New Password",
 * and every other value shows "Confirm Password".
 */
package com.velrovan.kjvbible.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp

internal class ConfirmPasswordLabel(private val passorOtpF: MutableState<Int>) {
    @Composable
    operator fun invoke() {
        // Reading passorOtpF.value here makes the label recompose whenever the mode changes.
        Text(
            if (passorOtpF.value == 4) "New Password" else "Confirm Password",
            color = Color.Gray,
            fontSize = getNonScaledSp(20),
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }


}
