/*
 * Renders the local quiz level screen for a back stack entry. It reads three string arguments from
 * the entry and passes them, with the activity and controller, to LocalQuizLevelScreen.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bibleQuiz.localQuiz.screens.LocalQuizLevelScreen
import com.velrovan.kjvbible.view.utils

class LocalQuizLevelContent(private val mainActivity: MainActivity,
                            private val navController: NavHostController){

    @Composable
    fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        utils.setScreenBackCondition("LevelScreen")

        // If the bundle or the key is missing, toString gives the text "null" rather than a Kotlin
        // null, so the screen never gets a null value.
        val category = it.arguments?.getString("catname").toString()
        val catid = it.arguments?.getString("catid").toString()
        val catTitle = it.arguments?.getString("difficult").toString()

        // The screen takes catid before category, and catTitle holds the "difficult" argument.
        LocalQuizLevelScreen(mainActivity,navController, catid, category, catTitle)
    }

}
