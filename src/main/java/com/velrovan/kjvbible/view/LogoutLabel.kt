/*
 * Supplies content for a composable slot that takes a RowScope lambda. The content is one Text
 * that shows the logout string in white.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class LogoutLabel(private val logout: String, private val darkmode: Boolean) : @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(rowScope: RowScope) {
        Text(text = logout, color = Color.White)
    }
}
