/*
 * Draws the theme six home destination, first setting two shared utils fields that other
 * destinations also write, then calling themesixhomeScreen with the stored activity and nav
 * controller.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.themesixhomeScreen
import com.velrovan.kjvbible.view.utils

@OptIn(ExperimentalMaterialApi::class)
internal class ThemeSixHomeScreenContent(private val mainActivity: MainActivity, private val navController: NavHostController) {

    @Composable
    fun Content(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        utils.screenBackCondition = Screen.themesixhomeScreen.route
        // screenBackCondition gets the Screen route while screenBackHandler gets the fixed text
        // "themeSixHomeScreen", so any code comparing screenBackHandler must match that exact
        // spelling.
        utils.screenBackHandler = "themeSixHomeScreen"
        themesixhomeScreen(mainActivity, navController)
    }

}
