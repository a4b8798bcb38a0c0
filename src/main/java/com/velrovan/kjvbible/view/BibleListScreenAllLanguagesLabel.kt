/*
 * Shows the label "All Languages" in white. It is a RowScope extension, so it can only be called
 * inside a Row's content.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun RowScope.BibleListScreenAllLanguagesLabel() {
    Text(text = "All Languages", color = Color.White)
}
