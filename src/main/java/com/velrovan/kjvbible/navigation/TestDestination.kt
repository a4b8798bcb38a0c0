/*
 * Composes the remote quiz test screen for a navigation entry. It records a back-condition tag,
 * then reads five string arguments: heading, sub-category, level, category name and category id.
 * It forwards them positionally to the test screen.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz.TestScreen
import com.velrovan.kjvbible.view.utils

/** TestScreen nav destination (remote quiz test screen). */
internal class TestDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        utils.setScreenBackCondition("TestScreen")
        // If a key is absent or the bundle is null, that value becomes the text "null". For
        // example, an entry without "level" passes "null" as the level.
        val heading = backStackEntry.arguments?.getString("heading").toString()
        val sub_cat = backStackEntry.arguments?.getString("subcat").toString()
        val level = backStackEntry.arguments?.getString("level").toString()
        val cat_name = backStackEntry.arguments?.getString("catname").toString()
        val cat_id = backStackEntry.arguments?.getString("catid").toString()
        // The arguments are positional strings in this order: heading, sub-category, level,
        // category name, category id. Any reordering would compile and pass the wrong values.
        TestScreen(navController, mainActivity, heading, sub_cat, level, cat_name, cat_id)
    }
}
