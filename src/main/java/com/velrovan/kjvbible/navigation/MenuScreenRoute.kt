/*
 * Navigation destination body for the menu. It stores the menu route and two back-handling keys in
 * utils, then composes menuscreen.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.menuscreen
import com.velrovan.kjvbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class MenuScreenRoute (private val navController: NavHostController, private val mainActivity: MainActivity): Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backstack: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ){
        utils.setReadingplanScreenHandler(Screen.menu.route)
        utils.setScreenBackCondition("MenuScreen")
        // Of the routes here, only this one calls setScreenBackHandler. It stores "Menu" alongside
        // the "MenuScreen" back condition set on the line before.
        utils.setScreenBackHandler("Menu")
        menuscreen(navController,mainActivity,composer,72)
    }
}
