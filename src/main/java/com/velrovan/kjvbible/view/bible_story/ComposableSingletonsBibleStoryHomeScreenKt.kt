/*
 * Keeps the top bar icons of the story home screen as composable lambdas stored in one object: a
 * visible and an invisible back arrow, plus search and library icons. Each val holds a single
 * lambda created once, so every caller passes the same instance.
 */
package com.velrovan.kjvbible.view.bible_story

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.view.utils

/**
 * Both arrows use the size utils.iconfortopbar in dp and a null description, which marks them as
 * decorative; only their tint differs.
 */
internal object ComposableSingletonsBibleStoryHomeScreenKt {
    // Back arrow for the top bar
    internal val backArrow: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            null,
            Modifier.size(utils.iconfortopbar.dp),
            Color.White
        )
    }

    // Invisible back arrow, keeps the top bar layout balanced
    internal val hiddenBackArrow: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            null,
            Modifier.size(utils.iconfortopbar.dp),
            Color.Transparent
        )
    }

    /**
     * Without a size modifier, this icon and libraryIcon are sized by Icon's default rules, not by
     * utils.iconfortopbar.
     */
    internal val searchIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.search),
            null,
            tint = Color.White
        )
    }

    /**
     * Library icon, tinted white to match backArrow.
     */
    internal val libraryIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_my_library),
            null,
            tint = Color.White
        )
    }
}
