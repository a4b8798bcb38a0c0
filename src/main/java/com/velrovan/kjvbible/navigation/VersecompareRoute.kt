/*
 * Renders the verse comparison screen by calling versecompare with the kept activity, the
 * navigation controller and the composer invoke receives.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.versecompare.versecompare
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Holds only the activity and controller, both set once at construction.
 */
internal class VersecompareRoute(private val mainActivity: MainActivity, private val navController: NavHostController) :
    Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The scope, back-stack entry and incoming changed value are not used; 0x48 is passed as
        // changed.
        versecompare(mainActivity, navController, composer, 0x48)
    }
}
