/*
 * Provides the search field placeholder, the word Search in black.
 */
package com.velrovan.kjvbible.view.bible_story

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.utils

internal object ComposableSingletonsSearchKt {
    /**
     * The font size comes from utils.rateus_content through getNonScaledSp, not from a literal sp
     * value.
     */
    internal val searchPlaceholder: @Composable () -> Unit = {
        Text(
            "Search",
            color = Color.Black,
            fontSize = getNonScaledSp(utils.rateus_content)
        )
    }
}
