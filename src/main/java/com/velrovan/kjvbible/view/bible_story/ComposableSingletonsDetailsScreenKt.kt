/*
 * Holds the details screen's share icon lambda, drawn from R.drawable.share.
 */
package com.velrovan.kjvbible.view.bible_story

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.velrovan.kjvbible.R

internal object ComposableSingletonsDetailsScreenKt {
    /**
     * No tint is given, so Icon applies the ambient content color.
     */
    internal val shareIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.share),
            ""
        )
    }
}
