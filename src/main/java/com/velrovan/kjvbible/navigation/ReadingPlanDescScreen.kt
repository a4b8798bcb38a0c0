/*
 * Draws the description of a reading plan after recording its route in three shared utils fields,
 * then calls readingplandesc with the activity and nav controller held from construction.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.readingplans.readingplandesc
import com.velrovan.kjvbible.view.utils

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
internal class ReadingPlanDescScreen(private val mainActivity: MainActivity, private val navController: NavHostController) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Unlike the list screens, this writes screenBackCondition and leaves versereadscreenvalue
        // and screenHandling_variableForReadingPlans untouched, so those two keep whatever the
        // screen composed before last wrote.
        utils.readingplanScreenHandler = Screen.readingplansdesc.route
        utils.screenBackCondition = Screen.readingplansdesc.route
        utils.readingplan_search_screen_backHandler = Screen.readingplansdesc.route
        readingplandesc(mainActivity, navController)
    }

}
