/*
 * Supplies the dismiss button's label as a RowScope extension, so it can be passed as a button's
 * content lambda. The text comes from the dismiss string resource through mainActivity and is
 * drawn white and bold in the regular font, at the same size AlertDialogContent uses for its
 * message.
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
internal fun RowScope.DismissButtonText(mainActivity: MainActivity) {
    Text(
        text = mainActivity.resources.getString(R.string.dismiss),
        color = Color.White,
        fontSize = utils.fontsizefortoppar.getNonScaledSp(),
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(
            Font(R.font.regular)
        )
    )
}
