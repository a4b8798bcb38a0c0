/*
 * Composes the remote quiz sub-group screen for a navigation entry. It records a back-condition
 * tag, reads the heading and category id from the entry's arguments, and passes them to the screen
 * with the controller and activity.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz.sub_grp_screen
import com.velrovan.kjvbible.view.utils

/** sub_grp_screen nav destination (sub-group screen in remote quiz). */
internal class SubGroupDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // This runs on every composition, always before the sub-group screen is built.
        utils.setScreenBackCondition("SubGroupScreen")
        val heading = backStackEntry.arguments?.getString("heading").toString()
        val cat_id = backStackEntry.arguments?.getString("catid").toString()
        // The heading goes before the category id here, which is the reverse of the group
        // destination. Both are plain strings, so swapping them would still compile.
        sub_grp_screen(navController, mainActivity, heading, cat_id)
    }
}
