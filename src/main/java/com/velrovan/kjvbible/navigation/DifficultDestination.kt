/*
 * Composes the local quiz difficulty selection for a navigation entry. It first records a
 * back-condition tag through utils, then reads the category name and id from the entry's arguments
 * and passes them, with the activity and controller, to the selection screen.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bibleQuiz.localQuiz.screens.DifficultSelect
import com.velrovan.kjvbible.view.utils

/** DifficultSelect nav destination (local quiz difficulty selection). */
internal class DifficultDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // This runs on every composition of the entry, always before the screen is built.
        utils.setScreenBackCondition("LevelScreen")
        // If the bundle is null or the key is absent, the value becomes the four-letter text
        // "null", not an empty string, because toString is applied to the nullable result.
        val catname = backStackEntry.arguments?.getString("catname").toString()
        val catid = backStackEntry.arguments?.getString("catid").toString()
        DifficultSelect(mainActivity, navController, catname, catid)
    }
}
