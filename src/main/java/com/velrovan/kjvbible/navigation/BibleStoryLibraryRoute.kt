/*
 * Wraps the story library screen in a four-argument function object whose invoke passes the stored
 * activity and controller, plus the composer it receives, to biblestory_mylibrary.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bible_story.biblestory_mylibrary
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Takes the activity first and the controller second, the reverse of the home route, so positional
 * construction must follow this order.
 */
internal class BibleStoryLibraryRoute(private val mainActivity: MainActivity, private val navController: NavHostController) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // 72 is the same value the other routes write as 0x48; the received changed argument is
        // not forwarded.
        biblestory_mylibrary(mainActivity, navController, composer, 72)
    }
}
