package com.velrovan.kjvbible.view

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

// Draws the content, then a red line across it
val underlineDrawTwo: ContentDrawScope.() -> Unit = {
    drawContent()
    val strokeWidth = 2.dp.toPx()
    val y = size.height / 4 + 4 * strokeWidth
    drawLine(Color.Red, Offset(0f, y), Offset(size.width, y), strokeWidth)
}
