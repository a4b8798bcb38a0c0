/*
 * Draws the "yes" button label: the localized R.string.yes text in white and extra bold, with the
 * regular font and default size.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp

internal class HomeYesButtonLabel(
    private val mainActivity: MainActivity
) {
    /**
     * Takes a RowScope so it fits a button's content slot; the scope itself is never used.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        // This differs from the no label only in its white colour and ExtraBold weight, which set
        // it apart from the light gray no label.
        Text(
            text = mainActivity.getResources().getString(R.string.yes), color = Color.White,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontWeight = FontWeight.ExtraBold,
            fontFamily = FontFamily(
                Font(R.font.regular)
            )
        )
    }
}
