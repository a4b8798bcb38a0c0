package com.velrovan.kjvbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.velrovan.kjvbible.MainActivity

/** The app's navigation graph: every screen under its route, starting at onboarding. */
@Composable
fun SetUpNavigation(mainActivity: MainActivity, navController: NavHostController) {
    NavHost(navController = navController, startDestination = Screen.onboard.route) {
        composable(Screen.onboard.route) { OnboardingContent(navController, mainActivity).Content(this, it) }
        // B. Home
        composable("${Screen.home.route}/{counter}/{chap}/{bookname}/{versecount}") {
            SetUpNavgitionKt_SetUpNavigation_2_1_8(mainActivity, navController)(this, it)
        }
    }
}
