package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.praises.PraisesList

/**
 * Route content for the praises list. The activity and navigation controller come in at
 * construction, one instance per destination.
 */
@OptIn(ExperimentalAnimationApi::class)
class PraisesListDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {

    /**
     * Passes both the activity and the controller straight to PraisesList, and reads no arguments
     * from the back stack entry.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        PraisesList(mainActivity, navController)
    }
}
