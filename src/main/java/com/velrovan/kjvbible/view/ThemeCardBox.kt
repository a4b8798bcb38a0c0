/*
 * Centers a small, transparent, flat card with 5dp rounded corners in a box that fills the
 * available space, and takes the card's content from themeCardContent. The card is 50dp square
 * when utils.isTabDevice reports a tablet and 30dp otherwise.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.MainActivity

@Composable
internal fun ThemeCardBox(mainActivity: MainActivity) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The card's own align(Alignment.Center) overrides the Box's TopStart default, so the
            // card sits centered.
            Card(
                shape = RoundedCornerShape(5.dp),
                content = { themeCardContent() },
                backgroundColor = Color.Transparent,
                elevation = 0.dp,
                modifier = Modifier
                    .size(if (utils.isTabDevice(mainActivity)) 50.dp else 30.dp)
                    .align(Alignment.Center))
        }
}
