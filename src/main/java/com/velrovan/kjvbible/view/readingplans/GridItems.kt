package com.velrovan.kjvbible.view.readingplans

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Lays count cells out in rows of nColumns, one list item a row. Each cell gets its column's full
 * width as its minimum, which a cell's own smaller width cannot go below.
 */
fun LazyListScope.gridItems(count: Int, nColumns: Int, content: @Composable BoxScope.(Int) -> Unit) {
    items((count + nColumns - 1) / nColumns) { row ->
        Row(Modifier.fillMaxWidth()) {
            for (column in 0 until nColumns) {
                val index = row * nColumns + column
                Box(Modifier.weight(1f, fill = true), propagateMinConstraints = true) { if (index < count) content(index) }
            }
        }
    }
}
