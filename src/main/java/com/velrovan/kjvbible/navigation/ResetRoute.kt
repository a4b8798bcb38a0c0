/*
 * Draws the reset screen, passing the stored activity, the controller and invoke's composer to
 * resetScreen.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.resetScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Both constructor values stay fixed; invoke takes nothing from the scope or back-stack entry.
 */
internal class ResetRoute(private val mainActivity: MainActivity, private val navController: NavHostController) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The received changed value is replaced by the constant 72, equal to the 0x48 used
        // elsewhere.
        resetScreen(mainActivity, navController, composer, 72)
    }
}
