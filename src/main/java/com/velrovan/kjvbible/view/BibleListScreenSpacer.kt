/*
 * Draws a blank gap. A sizeless Spacer with 4dp padding on each side ends up 8dp each way.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun BibleListScreenSpacer() {
    Spacer(modifier = Modifier.padding(4.dp))
}
