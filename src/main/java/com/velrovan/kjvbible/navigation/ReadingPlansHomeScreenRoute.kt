/*
 * Navigation destination body for the reading plans home screen. Before composing
 * readingplanshome, it writes the same route string, Screen.readingplanshome.route, into four
 * separate utils setters.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.readingplans.readingplanshome
import com.velrovan.kjvbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class ReadingPlansHomeScreenRoute (private val mainActivity: MainActivity, private val navController: NavHostController): Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backstack: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ){
        // Every setter receives the identical value, so each stored screen marker points at
        // reading plans home. Unlike most routes here, this one sets no back condition key.
        utils.setReadingplanScreenHandler(Screen.readingplanshome.route)
        utils.setVersereadscreenvalue(Screen.readingplanshome.route)
        utils.setScreenHandling_variableForReadingPlans(Screen.readingplanshome.route)
        utils.setReadingplan_search_screen_backHandler(Screen.readingplanshome.route)
        readingplanshome(mainActivity,navController,composer,72)
    }
}
