/*
 * Presents MassReading as a navigation destination, composing it from invoke with the nav
 * controller and activity held since construction.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.prayerbook.MassReading

/**
 * Constructor order is nav controller then activity, the reverse of the sibling destinations,
 * matching the argument order MassReading takes; the two types differ, so a swap at a call site
 * fails to compile.
 */
internal class MassReadingDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        MassReading(navController, mainActivity)
    }
}
