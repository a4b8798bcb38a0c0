/*
 * Composes the remote quiz level screen for a navigation entry. It records a back-condition tag,
 * then reads four string arguments: heading, sub-category id, category name and category id. It
 * forwards all four positionally to the level screen.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz.LevelScreen
import com.velrovan.kjvbible.view.utils

/** LevelScreen nav destination (Level screen in remote quiz). */
internal class LevelDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        utils.setScreenBackCondition("LevelScreen")
        // Each value falls back to the text "null" if the bundle is null or the key is absent. For
        // example, an entry without "subcatid" passes "null" as the sub-category id.
        val heading = backStackEntry.arguments?.getString("heading").toString()
        val subcat_id = backStackEntry.arguments?.getString("subcatid").toString()
        val catname = backStackEntry.arguments?.getString("catname").toString()
        val catid = backStackEntry.arguments?.getString("catid").toString()
        // The arguments are positional strings in this order: heading, sub-category id, category
        // name, category id. Reordering them would compile and still pass the wrong values.
        LevelScreen(navController, mainActivity, heading, subcat_id, catname, catid)
    }
}
