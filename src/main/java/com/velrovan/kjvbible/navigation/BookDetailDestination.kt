/*
 * Binds BookDetailScreen to a navigation route: an instance holds the activity and nav controller
 * from construction, and invoke, called with the transition scope and back stack entry, draws the
 * screen with those two references.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.Books.BookDetailScreen

internal class BookDetailDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // No route arguments are read from the back stack entry, so the screen works only from the
        // two held references.
        BookDetailScreen(mainActivity, navController)
    }
}
