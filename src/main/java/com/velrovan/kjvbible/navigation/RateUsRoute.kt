/*
 * Displays the rate-us screen by forwarding the kept activity and navigation controller, together
 * with the composer from invoke, to rateusscreen.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.rateusscreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

    /**
     * Constructed with activity then controller, and these are the only state the object carries.
     */
    internal class RateUsRoute(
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
            // The back-stack entry is not read and utils is not touched, so the screen relies only
            // on the activity and controller; changed is 0x48.
            rateusscreen(mainActivity, navController, composer, 0x48)
        }
    }
