package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.velrovan.kjvbible.MainActivity

/** The app's navigation graph: every screen under its route, starting at onboarding. */
@Composable
fun SetUpNavigation(mainActivity: MainActivity, navController: NavHostController) {
    NavHost(navController = navController, startDestination = Screen.onboard.route) {
        composable(Screen.onboard.route) { OnboardingContent(navController, mainActivity).Content(this, it) }
        // J. Bible stories
        composable(
            Screen.bibleStoryHome.route,
            content = BibleStoryHomeRoute(navController, mainActivity) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        composable(Screen.detailScreen.route + "/{qid}/{index}/{is_sub_category_avalilable}/{subcatindex}/{question_version}") {
            DetailScreenComposable(mainActivity, navController)(it)
        }
        composable(
            Screen.bibleStoryLibrary.route,
            content = BibleStoryLibraryRoute(mainActivity, navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        composable(
            Screen.bibleStorySearch.route,
            content = BibleStorySearchRoute(mainActivity, navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        composable(Screen.markasreadList.route + "/{index}") { MarkasreadListComposable(mainActivity, navController)(it) }
        composable(Screen.searchPage.route + "/{qid}/{index}") { SearchPageComposable(mainActivity, navController)(it) }
    }
}
