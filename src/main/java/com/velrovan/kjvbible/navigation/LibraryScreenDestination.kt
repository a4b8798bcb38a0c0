/*
 * Makes LibraryScreen a navigation destination: invoke composes it with the activity and nav
 * controller the instance was created with.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.Books.LibraryScreen

internal class LibraryScreenDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // No route arguments are read here, so LibraryScreen receives only the activity and nav
        // controller.
        LibraryScreen(mainActivity, navController)
    }
}
