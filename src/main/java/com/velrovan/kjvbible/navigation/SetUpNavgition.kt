package com.velrovan.kjvbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.AlarmScreens.ALARM_TRIGGER_URI

/** The app's navigation graph: every screen under its route, starting at onboarding. */
@Composable
fun SetUpNavigation(mainActivity: MainActivity, navController: NavHostController) {
    NavHost(navController = navController, startDestination = Screen.onboard.route) {
        composable(Screen.onboard.route) { OnboardingContent(navController, mainActivity).Content(this, it) }
        // N: nearby churches, Bible products, alarms
        composable(Screen.FHomeScreen.route) { FHomeScreenComposable(mainActivity, navController)(it) }
        composable(Screen.description_page.route) { DescriptionPageComposable(mainActivity, navController)(it) }
        composable(Screen.nearbychurchDescriptionFromMyLib.route) { NearbychurchDescriptionComposable(mainActivity, navController)(it) }
        composable(Screen.productHome.route) { SetUpNavgitionKt_SetUpNavigation_2_1_78(navController)(this, it) }
        composable(Screen.productFavourite.route) { SetUpNavgitionKt_SetUpNavigation_2_1_79(navController)(this, it) }
        composable(Screen.favouriteDetail.route) { SetUpNavgitionKt_SetUpNavigation_2_1_80(navController)(this, it) }
        composable(Screen.productDetails.route) { SetUpNavgitionKt_SetUpNavigation_2_1_81(navController)(this, it) }
        composable(Screen.alarmHome.route) { AlarmHomeDestination(mainActivity, navController)(this, it) }
        composable(Screen.alarmEdit.route) { AlarmEditDestination(mainActivity, navController)(this, it) }
        composable(Screen.alarmTrigger.route, deepLinks = listOf(navDeepLink { uriPattern = ALARM_TRIGGER_URI })) {
            AlarmTriggerDestination(mainActivity, navController)(this, it)
        }
    }
}
