/*
 * Composes the product details screen by passing only the navigation controller to ProductDetails;
 * no activity is held, and no argument is read from the back stack entry.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.view.bibleProduct.ProductDetails

@OptIn(ExperimentalAnimationApi::class)
class ProductDetailsDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        ProductDetails(navController)
    }
}
