/*
 * Holds a share icon lambda, drawn from R.drawable.share and kept in one object so it is created
 * once.
 */
package com.velrovan.kjvbible.view.bible_story

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.velrovan.kjvbible.R

internal object ComposableSingletonsMarkasread_listKt {
    /**
     * This icon uses Icon's default tint, the ambient content color.
     */
    internal val shareIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.share),
            ""
        )
    }
}
