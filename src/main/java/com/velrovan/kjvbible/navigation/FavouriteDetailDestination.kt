/*
 * Composes the favourite-detail screen by handing the controller given at construction to
 * FavouriteDetail; nothing is read from the back stack entry, so every entry for this route makes
 * the same call.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.view.bibleProduct.FavouriteDetail

@OptIn(ExperimentalAnimationApi::class)
class FavouriteDetailDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        FavouriteDetail(navController)
    }
}
