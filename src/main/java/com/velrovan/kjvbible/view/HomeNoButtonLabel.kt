/*
 * Draws the "no" button label: the localized R.string.no text in light gray, using the regular
 * font and the app's default size.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp

internal class HomeNoButtonLabel(
    private val mainActivity: MainActivity
) {
    /**
     * Takes a RowScope so it fits the content slot of a Compose button; the scope is not read.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = mainActivity.getResources().getString(R.string.no), color = Color.LightGray,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = FontFamily(
                Font(R.font.regular)
            )
        )
    }
}
