package com.velrovan.kjvbible.view.bibleProduct

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.velrovan.kjvbible.nonScaledSp
import com.velrovan.kjvbible.view.utils

// Shared composable lambdas used by the favourite detail screen.
object ComposableSingletonsFavouriteDetail {

    // Back arrow icon.
    internal val backArrow: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, "", tint = Color.White)
    }

    // Label of the buy button.
    internal val buyNowLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Buy Now",
            color = Color.White,
            fontSize = utils.size12to17.nonScaledSp,
            fontWeight = FontWeight.Bold
        )
    }

    // Forward arrow icon.
    internal val forwardArrow: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "", tint = Color.White)
    }
}
