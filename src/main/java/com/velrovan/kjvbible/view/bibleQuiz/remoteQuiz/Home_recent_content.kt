package com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Only the height is set, so the item is 70 dp tall with zero width.
 */
internal val homeRecentItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(70.dp))
}
