/*
 * Shows getcounter as a whole percentage of tot_coun.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

internal class ProgressPercent(
    private val getcounter: Int,
    private val tot_coun: Int,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = Math.round(((getcounter * 100) / tot_coun).toDouble())
                .toString() + "%", modifier = Modifier.padding(15.dp),
            color = Color.Green, textAlign = TextAlign.Center
        )
    }
}
