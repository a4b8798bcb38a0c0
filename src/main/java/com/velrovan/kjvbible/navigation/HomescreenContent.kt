/*
 * Shows the home screen as a navigation destination. Each time invoke composes, it first hands the
 * "homescreen" tag to utils.setScreenBackCondition and then renders Homescreen with the controller
 * and activity supplied at construction.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz.Homescreen
import com.velrovan.kjvbible.view.utils

class HomescreenContent(private val navController:NavHostController,
                        private val mainActivity: MainActivity) {
    @Composable
    fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {

        utils.setScreenBackCondition("homescreen")
        Homescreen(navController, mainActivity)
    }
}
