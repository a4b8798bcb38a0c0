/*
 * Composes the remote quiz group screen for a navigation entry. It records a back-condition tag,
 * reads a heading and a category id from the entry's arguments, and passes both strings to the
 * screen with the controller and activity.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz.GroupScreen
import com.velrovan.kjvbible.view.utils

/** GroupScreen nav destination (Group screen in remote quiz). */
internal class GroupDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // This runs on every composition, before the group screen is built.
        utils.setScreenBackCondition("GroupScreen")
        val heading = backStackEntry.arguments?.getString("heading").toString()
        val cat_id = backStackEntry.arguments?.getString("catid").toString()
        // The category id goes before the heading here, which is the reverse of the sub-group
        // destination. Swapping these two positional strings would still compile but would pass
        // the wrong values.
        GroupScreen(navController, mainActivity, cat_id, heading)
    }
}
