/*
 * Composes the favourites video player for a navigation entry. Before building the player, it
 * makes two utils calls, then passes the activity and controller it was built with to the player.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.utils
import com.velrovan.kjvbible.view.video.favvideoplaydemo

/** favvideoplaydemo nav destination (favourites video player). */
internal class VideoFavDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // This receives this destination's own route from Screen.videofav, while the next call
        // receives a fixed back-condition tag. Both run on every composition, before the player.
        utils.setReadingplanScreenHandler(Screen.videofav.route)
        utils.setScreenBackCondition("videofavScreen")
        favvideoplaydemo(mainActivity, navController)
    }
}
