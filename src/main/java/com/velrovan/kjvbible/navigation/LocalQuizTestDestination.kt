/*
 * Composes the local quiz test screen for a navigation entry. It reads five string arguments
 * (category name, difficulty, category id, level and timer) from the entry and forwards them with
 * the controller and activity. Unlike the other quiz destinations here, it sets no back condition
 * first.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bibleQuiz.localQuiz.screens.quizTestScreen

/** quizTestScreen nav destination (local quiz test screen). */
internal class LocalQuizTestDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // A missing key or a null bundle gives the text "null" rather than an empty string, and
        // this holds for each of the five values.
        val catname = backStackEntry.arguments?.getString("catname").toString()
        val difficult = backStackEntry.arguments?.getString("difficult").toString()
        val catid = backStackEntry.arguments?.getString("catid").toString()
        val level = backStackEntry.arguments?.getString("level").toString()
        // The timer stays a string at this point, and no numeric parsing happens here.
        val timer = backStackEntry.arguments?.getString("timer").toString()
        // The difficulty goes before the category name in this call, even though the arguments are
        // read in the opposite order above.
        quizTestScreen(navController, mainActivity, difficult, catname, catid, level, timer)
    }
}
