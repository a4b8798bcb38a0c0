/*
 * Shows the favourite quotes screen for an index read from the back-stack entry's arguments. It
 * first records the favourites route and a back marker in utils. Both utils calls run on every
 * invoke, before the screen is composed.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.image.favouritequotes
import com.velrovan.kjvbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

    /**
     * Holds the controller first and the activity second, the same order as the home route.
     */
    internal class FavQuotesRoute(
        private val navController: NavHostController,
        private val mainActivity: MainActivity
    ) : Lambda<Unit>(4),
        Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
        override fun invoke(
            scope: AnimatedContentScope,
            backStack: NavBackStackEntry,
            composer: Composer,
            changed: Int
        ) {
            // Sets the reading-plan screen handler to the favourites route before rendering, so
            // utils holds this route while the screen is drawn.
            utils.setReadingplanScreenHandler(Screen.fav.route)
            // The back marker here is the literal "FavScreen", not a Screen route string as in the
            // settings route.
            utils.setScreenBackCondition("FavScreen")
            // Prefixing "" always yields a non-null String. If "index" is absent, getString gives
            // null and the id becomes the text "null". If the entry has no arguments bundle at
            // all, !! throws NullPointerException.
            val index =
                "" + backStack.arguments!!.getString("index")
            favouritequotes(
                navController = navController,
                mainActivity = mainActivity,
                imageid = index,
                composer = composer,
                changed = 0x48
            )
        }
    }
