/*
 * Shows the product favourites screen by passing only the stored navigation controller to
 * ProductFavourite; the back stack entry contributes no arguments, so every visit composes the
 * same call.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.view.bibleProduct.ProductFavourite

@OptIn(ExperimentalAnimationApi::class)
class ProductFavouriteDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        ProductFavourite(navController)
    }
}
