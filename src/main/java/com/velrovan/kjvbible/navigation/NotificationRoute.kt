/*
 * Shows the notification screen. Each invoke passes the stored activity and controller, plus the
 * received composer, to notificationScreen.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.notificationScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

    /**
     * The activity and controller are held for the object's lifetime; the constructor takes the
     * activity first.
     */
    internal class NotificationRoute(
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
            // No back marker or route argument is set here, unlike the favourites and settings
            // routes; changed is fixed at 0x48.
            notificationScreen(mainActivity, navController, composer, 0x48)
        }
    }
