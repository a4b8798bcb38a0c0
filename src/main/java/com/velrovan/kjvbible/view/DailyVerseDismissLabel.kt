/*
 * Draws a fixed bold "Dismiss" label for a RowScope content slot, sized by utils.textcontent
 * through getNonScaledSp.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.velrovan.kjvbible.getNonScaledSp

/**
 * The text is a literal, not a string resource.
 */
@Composable
internal fun RowScope.DailyVerseDismissLabel() {
    // Bold white text assumes a dark container behind it.
    Text(
        text = "Dismiss", color = Color.White, fontSize = utils.textcontent.getNonScaledSp(),
        fontWeight = FontWeight.Bold
    )
}
