/*
 * Opens the settings screen after recording its route as the back condition in utils, so the
 * shared back marker names this screen whenever it is drawn.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.newSettingScreen
import com.velrovan.kjvbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

    /**
     * The order is activity then controller, matching the positional call in invoke.
     */
    internal class NewSettingRoute(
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
            // Runs before newSettingScreen on every invoke. It takes the route string from
            // Screen.newSettingScreen rather than a literal, unlike the favourites route.
            utils.setScreenBackCondition(Screen.newSettingScreen.route)
            // Forwards only the composer from invoke's arguments, with 0x48 as the changed value.
            newSettingScreen(mainActivity, navController, composer, 0x48)
        }
    }
