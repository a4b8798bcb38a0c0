/*
 * Shows the e-mail placeholder, read from R.string.email_placeholder through mainActivity's
 * resources, in the same gray, regular font and getNonScaledSp(20) size as the field's own text.
 */
package com.velrovan.kjvbible.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp

internal class EmailPlaceholderText(
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke() {
        Text(
            mainActivity.resources.getString(R.string.email_placeholder),
            color = Color.Gray,
            fontSize = getNonScaledSp(20),
            fontFamily = FontFamily(Font(R.font.regular)))
    }
}
