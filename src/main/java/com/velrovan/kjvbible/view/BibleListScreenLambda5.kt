package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun BibleListScreenLambda5() {
    // Same 8dp gap as BibleListScreenLambda3. Change both together to keep the spacing even.
    Spacer(modifier = Modifier.padding(4.dp))
}
