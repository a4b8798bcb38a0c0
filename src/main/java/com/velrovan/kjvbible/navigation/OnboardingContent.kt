/*
 * Draws the onboarding destination after setting two shared utils fields; the constructor takes
 * the nav controller first and the activity second, the reverse of the other screen classes here.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.onboarding
import com.velrovan.kjvbible.view.utils

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
internal class OnboardingContent(private val navController: NavHostController, private val mainActivity: MainActivity) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        utils.readingplanScreenHandler = Screen.onboard.route
        // The back condition gets the fixed text "SplashScreen" rather than a Screen route, so any
        // code comparing it must use that exact spelling.
        utils.screenBackCondition = "SplashScreen"
        onboarding(navController, mainActivity)
    }

}
