/*
 * Navigation destination body for the privacy policy screen. It records the privacy route and back
 * condition in utils, records the same route again through setFindPrevious_Screen, then composes
 * Privacypolicy.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.Privacypolicy
import com.velrovan.kjvbible.view.image.setFindPrevious_Screen
import com.velrovan.kjvbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class PrivacyScreenRoute (private val navController: NavHostController, private val mainActivity: MainActivity): Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backstack: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ){
        utils.setReadingplanScreenHandler(Screen.privacy.route)
        utils.setScreenBackCondition("privacyScreen")

        // The privacy route is written to two places: the utils handler above and this
        // image-package setter. Both hold the same value before the screen is drawn.
        setFindPrevious_Screen(Screen.privacy.route)
        Privacypolicy(navController,mainActivity,composer,72)
    }
}
