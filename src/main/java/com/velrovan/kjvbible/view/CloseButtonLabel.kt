/*
 * Draws the localized "Close" text in black, using the app's regular font at a size from
 * utils.default_fontSize through getNonScaledSp.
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

class CloseButtonLabel(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        val fontfamily = FontFamily(
            Font(R.font.regular),
        )
        // Read from the activity's resources on each composition, so the text follows the current
        // locale configuration.
        var label_close =
            mainActivity.resources.getString(R.string.label_Close)
        Text(text = label_close, color = Color.Black,
            fontSize = (getNonScaledSp(utils.default_fontSize)  ),
            fontFamily = fontfamily
        )
    }
}
