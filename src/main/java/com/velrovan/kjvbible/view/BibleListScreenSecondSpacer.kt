package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun BibleListScreenSecondSpacer() {
    // Same 8dp gap as BibleListScreenSpacer. Change both together to keep the spacing even.
    Spacer(modifier = Modifier.padding(4.dp))
}
