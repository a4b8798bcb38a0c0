/*
 * Draws a centred white label that names a verse by its one-based number, on a full-size
 * background coloured from the theme string. The class is itself a composable lambda, so an
 * instance can be passed wherever content is expected. Theme is read during composition, so
 * changing it recomposes the label.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.utils.Companion.size16

internal class VerseLabelContent(
    private val darkmode: MutableState<Boolean>,
    private val theme: MutableState<String>,
    private val index: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Read so the label recomposes when dark mode changes
        darkmode.value
        // parseColor throws on a string it cannot read as a colour, so theme must hold a form such
        // as "#RRGGBB".
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(android.graphics.Color.parseColor(theme.value))),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The index is zero-based; index 0 shows the label string followed by 1.
            Text(
                text = stringResource(id = R.string.label_verse) + " " + "${(index + 1)}",
                modifier = Modifier,
                color = Color.White,
                fontSize = getNonScaledSp(size16),
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center
            )
        }
    }
}
