/*
 * Shows the notification history screen by passing the activity and controller fixed at
 * construction straight to NotificationHistory, so no route argument changes what is shown.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.NotificationHistory

@OptIn(ExperimentalAnimationApi::class)
class NotificationHistoryDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        NotificationHistory(mainActivity, navController)
    }
}
