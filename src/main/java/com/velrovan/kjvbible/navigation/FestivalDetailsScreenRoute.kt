/*
 * Navigation destination body for the festival details screen. It reads no arguments from the
 * back-stack entry and composes FestivalDetailsScreen with the controller and activity captured at
 * construction.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.calendarScreen.FestivalDetailsScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class FestivalDetailsScreenRoute (private val navController: NavHostController, private val mainActivity: MainActivity): Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backstack: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ){
        // Unlike most routes here, this route sets no utils state of its own before composing.
        FestivalDetailsScreen(navController,mainActivity,composer,72)
    }
}
