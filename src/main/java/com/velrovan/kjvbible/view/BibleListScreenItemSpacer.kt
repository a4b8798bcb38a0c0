/*
 * Adds a Spacer with 5dp padding on every side, so it takes 10dp each way. It is a LazyItemScope
 * extension, so it can only be called inside a lazy list item.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.BibleListScreenItemSpacer() {
    Spacer(modifier = Modifier.padding(5.dp))
}
