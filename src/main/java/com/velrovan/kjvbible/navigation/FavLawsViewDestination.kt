/*
 * Turns fav_Laws_view into a navigation destination: invoke composes that function with the
 * activity and nav controller the instance was built with.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.ChruchLaws.fav_Laws_view

internal class FavLawsViewDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Only the held references are forwarded; the transition scope and back stack entry given
        // to invoke are not passed on.
        fav_Laws_view(mainActivity, navController)
    }
}
