/*
 * Draws a fixed-height header item for a lazy list. It shows the other festivals label in bold
 * white text, centered on a fill built from the given color int.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp

/**
 * statuebarColor is passed to Color(Int), which reads it as packed alpha, red, green and blue.
 */
class OtherFestivalsHeader(private val statuebarColor: Int) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Modifier order matters here. The fill is 60 dp tall and sits 8 dp inside the white
        // border, so the row is about 76 dp tall overall.
        Box(
            modifier = Modifier
                .border(2.dp, Color.White)
                .fillMaxWidth()
                .padding(8.dp)
                .background(Color(statuebarColor))
                .height(60.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // align centers the label in the box, overriding the TopStart content alignment.
            Text(
                text = stringResource(R.string.label_other_festivals),
                modifier = Modifier
                    .align(Alignment.Center),
                color = Color.White,
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular))
            )
        }
    }
}
