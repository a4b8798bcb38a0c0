/*
 * Supplies two composable lambdas that each emit a blank Spacer inside a lazy list item. Each
 * lambda is built once, by its own init block, when the object is first accessed.
 */
package com.velrovan.kjvbible.view.Laws

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.velrovan.kjvbible.view.utils

object ComposableSingletonsLawsView {
    /**
     * The Spacer height comes from utils.size100to150, wrapped in Dp.
     */
    internal lateinit var bottomSpacer: @Composable LazyItemScope.() -> Unit

    init {
        bottomSpacer = {
            Spacer(Modifier.height(Dp(utils.size100to150)))
        }
    }

    internal lateinit var tabletBottomSpacer: @Composable LazyItemScope.() -> Unit

    init {
        // Same blank item as bottomSpacer, with its height taken from utils.size250to300.
        tabletBottomSpacer = {
            Spacer(Modifier.height(Dp(utils.size250to300)))
        }
    }
}
