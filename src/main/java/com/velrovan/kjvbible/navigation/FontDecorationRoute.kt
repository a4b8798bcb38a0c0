/*
 * Renders the font decoration screen by calling fontDecorationScreen with the stored activity, the
 * controller and the composer passed to invoke.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.fontDecorationScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Activity and controller are captured once at construction; invoke reads no route arguments and
 * sets no shared state.
 */
internal class FontDecorationRoute(private val mainActivity: MainActivity, private val navController: NavHostController) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // 72 is a fixed changed value, independent of the one invoke received.
        fontDecorationScreen(mainActivity, navController, composer, 72)
    }
}
