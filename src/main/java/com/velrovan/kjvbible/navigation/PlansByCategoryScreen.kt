/*
 * Draws the reading plans grouped by category: Content sets four shared utils fields to this
 * screen's route and then calls plansbycategory with the stored activity and nav controller.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.readingplans.plansbycategory
import com.velrovan.kjvbible.view.utils

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
internal class PlansByCategoryScreen(private val mainActivity: MainActivity, private val navController: NavHostController) {

    @Composable
    fun Content(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {

        utils.readingplanScreenHandler = Screen.plansbycategory.route
        utils.versereadscreenvalue = Screen.plansbycategory.route
        utils.screenHandling_variableForReadingPlans = Screen.plansbycategory.route
        // The search back handler is set here too, so once this screen has composed, that field
        // holds the category route until another screen writes it.
        utils.readingplan_search_screen_backHandler = Screen.plansbycategory.route
        plansbycategory(mainActivity, navController)
    }

}
