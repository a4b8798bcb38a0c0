/*
 * Shows the theme colour selection screen. The stored activity and controller, plus the composer
 * from invoke, go to themeColorSelectScreen.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.themeColorSelectScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

    /**
     * Activity first, controller second; invoke forwards them in that order.
     */
    internal class ThemeColorSelectRoute(
        private val mainActivity: MainActivity,
        private val navController: NavHostController
    ) : Lambda<Unit>(4),
        Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
        override fun invoke(
            scope: AnimatedContentScope,
            it: NavBackStackEntry,
            composer: Composer,
            changed: Int
        ) {
            // No route arguments or utils state are set before rendering, and changed is always
            // 0x48.
            themeColorSelectScreen(mainActivity, navController, composer, 0x48)
        }
    }
