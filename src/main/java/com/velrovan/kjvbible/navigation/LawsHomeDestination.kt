/*
 * Hooks Laws_home into navigation as a destination whose invoke composes it with the activity and
 * nav controller stored at construction.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.ChruchLaws.Laws_home

internal class LawsHomeDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // No arguments are taken from the back stack entry, so this screen always opens the same
        // way for this route.
        Laws_home(mainActivity, navController)
    }
}
