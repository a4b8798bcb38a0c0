/*
 * Draws the reading plan search destination, first setting three shared utils fields to its route,
 * then calling readingplansearchScreen with the stored activity and nav controller.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.readingplans.readingplansearchScreen
import com.velrovan.kjvbible.view.utils

internal class ReadingPlanSearchScreenContent(private val mainActivity: MainActivity, private val navController: NavHostController) {

    @Composable
    fun Content(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // readingplan_search_screen_backHandler is not written here, so it keeps the value last
        // written by another screen, such as one of the plan list or plan description screens.
        utils.readingplanScreenHandler = Screen.readingplansearchScreen.route
        utils.versereadscreenvalue = Screen.readingplansearchScreen.route
        utils.screenHandling_variableForReadingPlans = Screen.readingplansearchScreen.route
        readingplansearchScreen(mainActivity, navController)
    }

}
