/*
 * Renders the Bible story home screen through a four-argument function object. It keeps the
 * navigation controller and main activity, and each invoke hands both to BibleStoryHomeScreen
 * along with the composer it receives.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bible_story.BibleStoryHomeScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

    /**
     * Both fields are fixed at construction, so every invoke draws the screen against the same
     * controller and activity.
     */
    internal class BibleStoryHomeRoute(
        private val navController: NavHostController,
        private val mainActivity: MainActivity
    ) : Lambda<Unit>(4),
        Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
        override fun invoke(
            scope: AnimatedContentScope,
            it: NavBackStackEntry,
            composer: Composer,
            changed: Int
        ) {
            // Only the composer comes from the arguments; the scope, back-stack entry and incoming
            // changed value are not used, and the constant 0x48 is passed as changed instead.
            BibleStoryHomeScreen(
                navController = navController,
                mainActivity = mainActivity,
                composer = composer,
                changed = 0x48
            )
        }
    }
