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
        // H. Login and subscription
        composable(Screen.loginscreen.route) { LoginscreenComposable(mainActivity, navController)(it) }
    }
}
