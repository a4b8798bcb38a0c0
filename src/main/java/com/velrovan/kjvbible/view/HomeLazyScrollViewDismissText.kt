/*
 * Draws the localized dismiss label in white, extra bold, in the app's regular font, at
 * utils.fontsizefortoppar passed through getNonScaledSp. The RowScope receiver means it can only
 * be called from a row-scoped content lambda, such as a Button's content.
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

@Composable
internal fun RowScope.HomeLazyScrollViewDismissText(mainActivity: MainActivity) {
    Text(
        text = mainActivity.resources.getString(R.string.dismiss),
        color = Color.White,
        fontSize = utils.fontsizefortoppar.getNonScaledSp(),
        fontWeight = FontWeight.ExtraBold,
        fontFamily = FontFamily(Font(R.font.regular)),
    )
}
