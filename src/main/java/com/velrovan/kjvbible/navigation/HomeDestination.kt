/*
 * Composes the home screen: each composition first writes back-navigation markers into utils, then
 * passes four string route arguments to Home and composes AutoInterstitialAdsLoader after it.
 */
package com.velrovan.kjvbible.navigation

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.home.AutoInterstitialAdsLoader
import com.velrovan.kjvbible.view.home.Home
import com.velrovan.kjvbible.view.utils

/**
 * Callers must be on API level 34 or higher.
 */
@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterial3Api::class)
class HomeDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        utils.screenBackCondition = "HomeScreen"
        // When readingplanScreenHandler holds the reading-plan description route,
        // screenBackHandler is left as it was; any other value resets it to "Home".
        if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
            utils.screenBackHandler = "Home"
        }
        // An absent argument becomes the text "null", since toString is applied to the nullable
        // result.
        val counter = it.arguments?.getString("counter").toString()
        val chap = it.arguments?.getString("chap").toString()
        val bookname = it.arguments?.getString("bookname").toString()
        val versecount = it.arguments?.getString("versecount").toString()
        Home(mainActivity, navController, counter, chap, bookname, versecount)
        AutoInterstitialAdsLoader()
    }
}
