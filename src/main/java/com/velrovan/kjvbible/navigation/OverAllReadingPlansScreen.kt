/*
 * Draws the full list of reading plans: Content writes this screen's route into four shared utils
 * fields, then calls overAllreadingPlans with the activity and nav controller held from
 * construction.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.readingplans.overAllreadingPlans
import com.velrovan.kjvbible.view.utils

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
internal class OverAllReadingPlansScreen(private val mainActivity: MainActivity, private val navController: NavHostController) {

    @Composable
    fun Content(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // All four writes finish before overAllreadingPlans is called, so it composes with every
        // one of these fields already holding this route.
        utils.screenHandling_variableForReadingPlans= Screen.overAllreadingPlans.route
        utils.readingplanScreenHandler = Screen.overAllreadingPlans.route
        utils.versereadscreenvalue = Screen.overAllreadingPlans.route
        utils.readingplan_search_screen_backHandler = Screen.overAllreadingPlans.route

        overAllreadingPlans(mainActivity, navController)
    }

}
