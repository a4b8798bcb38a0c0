/*
 * Shows the localized change-book label in white as a Compose Text; invoke is a RowScope
 * extension, so it can only be called inside a Row.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R

class ChangeBookButtonText(private val mainActivity: MainActivity) {

    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = mainActivity.resources.getString(R.string.changebook),
            color = Color.White
        )
    }

}
