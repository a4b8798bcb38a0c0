/*
 * Gives an okay button a white label from the label_okay resource, as a RowScope extension usable
 * as button content. Unlike DismissButtonText, it keeps the default font size and family.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R

@Composable
internal fun RowScope.OkayButtonText(mainActivity: MainActivity) {
    Text(
        text = mainActivity.resources.getString(R.string.label_okay),
        color = Color.White
    )
}
