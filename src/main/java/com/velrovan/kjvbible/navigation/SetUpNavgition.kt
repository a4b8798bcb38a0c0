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
        // M. Church content and books
        composable(Screen.lawsHome.route) { LawsHomeDestination(mainActivity, navController)(this, it) }
        composable(Screen.lawsView.route) { LawsViewDestination(mainActivity, navController)(this, it) }
        composable(Screen.favLawsView.route) { FavLawsViewDestination(mainActivity, navController)(this, it) }
        composable(Screen.miracelHome.route) { MiracleHomeDestination(mainActivity, navController)(this, it) }
        composable(Screen.praisesHome.route) { SetUpNavgitionKt_SetUpNavigation_2_1_82(mainActivity, navController)(this, it) }
        composable(Screen.praisesList.route) { SetUpNavgitionKt_SetUpNavigation_2_1_83(mainActivity, navController)(this, it) }
        composable(Screen.massReading.route) { MassReadingDestination(navController, mainActivity)(this, it) }
        composable(Screen.bibleFAQ.route) { BibleFAQDestination(mainActivity, navController)(this, it) }
        composable(Screen.library.route) { LibraryScreenDestination(mainActivity, navController)(this, it) }
        composable(Screen.bookView.route) { BookViewDestination(mainActivity, navController)(this, it) }
        composable(Screen.bookDetail.route) { BookDetailDestination(mainActivity, navController)(this, it) }
    }
}
