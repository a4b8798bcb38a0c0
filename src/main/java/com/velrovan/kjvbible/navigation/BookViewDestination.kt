/*
 * Serves BookViewScreen as a navigation destination: the activity and nav controller fixed at
 * construction are handed to the screen each time invoke composes it.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.Books.BookViewScreen

internal class BookViewDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The back stack entry is not read, so no route arguments reach BookViewScreen through
        // this path.
        BookViewScreen(mainActivity, navController)
    }
}
