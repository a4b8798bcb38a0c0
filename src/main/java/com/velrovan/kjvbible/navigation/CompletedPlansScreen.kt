/*
 * Draws the completed reading plans destination: Content records this screen's route in the same
 * four shared utils fields as the other plan list screens, then calls completedPlans with the
 * stored activity and nav controller.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.readingplans.completedPlans
import com.velrovan.kjvbible.view.utils

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
internal class CompletedPlansScreen(private val mainActivity: MainActivity, private val navController: NavHostController) {

    @Composable
    fun Content(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {

        // Because a composable body runs again on each recomposition, these fields are reset to
        // this route whenever this destination recomposes, even if another screen changed them in
        // between.
        utils.readingplanScreenHandler = Screen.completedPlans.route
        utils.versereadscreenvalue = Screen.completedPlans.route
        utils.screenHandling_variableForReadingPlans = Screen.completedPlans.route
        utils.readingplan_search_screen_backHandler = Screen.completedPlans.route
        completedPlans(mainActivity, navController)
    }

}
