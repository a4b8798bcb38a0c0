/*
 * Shows the search screen as a navigation destination. Each composition passes the "serachScreen"
 * tag, spelled exactly as written, to utils.setScreenBackCondition and then renders SearchScreen
 * with the stored controller and activity.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz.SearchScreen
import com.velrovan.kjvbible.view.utils

class SearchScreenContent(private val navController: NavHostController,
                          private val mainActivity: MainActivity) {

        @Composable
        fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {

        utils.setScreenBackCondition("serachScreen")
        SearchScreen(navController, mainActivity)
    }
}
