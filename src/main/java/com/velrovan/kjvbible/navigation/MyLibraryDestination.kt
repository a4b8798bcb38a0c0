/*
 * Opens myLibrary on a tab chosen by the TabIndex route argument: the argument is read from the
 * back stack entry as a string, the route and a back-condition key are stored in utils, then
 * myLibrary is composed with the activity, nav controller and tab.
 */
package com.velrovan.kjvbible.navigation

import android.os.Bundle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.myLibrary
import com.velrovan.kjvbible.view.utils

internal class MyLibraryDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val bundle: Bundle? = backStackEntry.arguments
        // A route carrying TabIndex=2 passes "2"; if the bundle is null or the key absent, the
        // nullable toString yields the text "null", and that is what myLibrary receives.
        val TabIndex = bundle?.getString("TabIndex").toString()
        // Recorded on each composition, before myLibrary is drawn.
        utils.setReadingplanScreenHandler(Screen.mylib.route)
        utils.setScreenBackCondition("libScreen")
        myLibrary(mainActivity, navController, TabIndex)
    }
}
