/*
 * Exposes Laws_view as a navigation destination: the stored activity and nav controller are
 * forwarded to it each time invoke is composed.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.Laws.Laws_view

internal class LawsViewDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Nothing from the back stack entry or transition scope is passed on, only the two held
        // references.
        Laws_view(mainActivity, navController)
    }
}
