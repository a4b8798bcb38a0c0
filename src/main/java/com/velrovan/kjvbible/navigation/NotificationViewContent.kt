/*
 * Shows the notification view as a navigation destination. On each composition it passes the
 * "notficationViewScreen" tag, spelled exactly as written, to utils.setScreenBackCondition, then
 * renders NotificationViewScreen with the controller and activity held since construction.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz.NotificationViewScreen
import com.velrovan.kjvbible.view.utils

class NotificationViewContent(private val navController: NavHostController,
                              private val mainActivity: MainActivity) {

    @Composable
    fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {

        utils.setScreenBackCondition("notficationViewScreen")
        NotificationViewScreen(navController, mainActivity)
    }
}
