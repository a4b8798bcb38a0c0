/*
 * Draws a full-size verse label with its text centered on a background taken from the theme color
 * string, and is built as an object usable wherever a @Composable () -> Unit is expected. Both
 * state values are read during composition, so a change to either one redraws the label.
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

private class LazyScrollViewVerseLabel(
    private val darkmode: MutableState<Boolean>,
    private val theme: MutableState<String>,
    private val index: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            Modifier
                .fillMaxSize()
                .then(run {
                    // Reading this state during composition subscribes the label to it, so a dark
                    // mode change triggers recomposition even though the value itself is
                    // discarded.
                    darkmode.value
                    // parseColor throws IllegalArgumentException when theme.value is not a color
                    // string it accepts, such as "#RRGGBB".
                    Modifier.background(Color(android.graphics.Color.parseColor(theme.value)))
                }),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // index is zero-based, so index 0 shows the label text followed by 1.
            Text(
                text = stringResource(R.string.label_verse) + " " + (index + 1),
                modifier = Modifier,
                Color.White,
                fontSize = utils.size16.getNonScaledSp(),
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center
            )
        }
    }
}
