/*
 * Holds one share icon lambda drawn from R.drawable.share.
 */
package com.velrovan.kjvbible.view.bible_story

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.velrovan.kjvbible.R

internal object ComposableSingletonsSearch_pageKt {
    /**
     * With no tint argument, the icon follows the surrounding content color.
     */
    internal val shareIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.share),
            ""
        )
    }
}
