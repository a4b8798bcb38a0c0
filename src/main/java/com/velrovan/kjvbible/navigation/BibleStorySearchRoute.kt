/*
 * Draws the Bible story search screen. The object keeps the activity and navigation controller,
 * and each time invoke runs it calls BibleStorySearchScreen with them and the composer it was
 * handed.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bible_story.BibleStorySearchScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

    /**
     * Constructor order is activity then controller, and the call below passes them positionally
     * in that same order.
     */
    internal class BibleStorySearchRoute(
        private val mainActivity: MainActivity,
        private val navController: NavHostController
    ) : Lambda<Unit>(4),
        Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
        override fun invoke(
            scope: AnimatedContentScope,
            it: NavBackStackEntry,
            composer: Composer,
            changed: Int
        ) {
            // The scope and back-stack entry are not read, so the search screen gets no route
            // arguments from here; changed is always 0x48.
            BibleStorySearchScreen(
                mainActivity,
                navController,
                composer,
                0x48
            )
        }
    }
