/*
 * Shows the okay label as white text, read from the activity's resources on each composition.
 * invoke extends RowScope, so it is called inside row content such as a button.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R

internal class OkayButtonLabel(
    private val mainActivity: MainActivity,
) {
    @Composable
    operator fun RowScope.invoke() {
        val yesText = mainActivity.resources.getString(R.string.label_okay)
        Text(yesText, color = Color.White)
    }
}
