/*
 * Shows the active reading plan destination: Content first writes this screen's route into four
 * shared fields of utils, then draws ActivePlanScreen with the activity and nav controller given
 * to the constructor.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.readingplans.ActivePlanScreen
import com.velrovan.kjvbible.view.utils

@ExperimentalMaterialApi
internal class ActivePlanScreenContent(private val mainActivity: MainActivity, private val navController: NavHostController) {

    @Composable
    fun Content(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // These writes run on every composition and all finish before ActivePlanScreen is called,
        // so anything that reads these fields while composing it already sees this route.
        utils.readingplanScreenHandler = Screen.activePlanScreen.route
        utils.versereadscreenvalue = Screen.activePlanScreen.route
        utils.screenHandling_variableForReadingPlans = Screen.activePlanScreen.route
        utils.readingplan_search_screen_backHandler = Screen.activePlanScreen.route
        ActivePlanScreen(mainActivity, navController)
    }

}
