/*
 * Shows MiraclePrayers as a navigation destination, first recording shared values in utils: this
 * destination's route and a back-condition key, then composing the screen with the held activity
 * and nav controller.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.miraclePrayer.MiraclePrayers
import com.velrovan.kjvbible.view.utils

internal class MiracleHomeDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Because invoke is composable, these two utils calls repeat on every composition or
        // recomposition, and always run before MiraclePrayers is composed.
        utils.setReadingplanScreenHandler(Screen.miracleHome.route)
        // The key is a fixed literal, separate from the route string passed in the line above.
        utils.setScreenBackCondition("miracleprayerhome")
        MiraclePrayers(mainActivity, navController)
    }
}
