package com.velrovan.kjvbible.view.readingplans

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** count cells in rows of nColumns equal columns, as lazy list items (one item a row). */
fun LazyListScope.gridItems(count: Int, nColumns: Int, itemContent: @Composable BoxScope.(Int) -> Unit) {
    items((count + nColumns - 1) / nColumns) { row ->
        Row(Modifier.fillMaxWidth()) {
            for (column in 0 until nColumns) {
                Box(Modifier.weight(1f)) {
                    val index = row * nColumns + column
                    if (index < count) itemContent(index)
                }
            }
        }
    }
}
