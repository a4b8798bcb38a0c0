/*
 * Composable section header shown above the other-festivals grid: a bordered, status-bar-coloured
 * strip holding the localized label in bold white.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp

/**
 * statuebarColor is an ARGB colour Int, turned into a Compose Color for the background.
 */
internal class OtherFestivalsHeaderItem(
    private val statuebarColor: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Modifier order matters: the white border hugs the outer edge, padding then insets the
        // background, and height sizes the inner strip, so the box is 60 + 2×8 = 76dp tall.
        Box(modifier = Modifier
            .border(2.dp, Color.White)
            .fillMaxWidth()
            .padding(8.dp)
            .background(Color(statuebarColor))
            .height(60.dp),
            contentAlignment = Alignment.TopStart){
            // The align modifier centres the label, overriding the box's TopStart default.
            Text(text= stringResource(R.string.label_other_festivals),modifier = Modifier
                .align(Alignment.Center),
                color= Color.White,
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular))
            )
        }
    }
}
