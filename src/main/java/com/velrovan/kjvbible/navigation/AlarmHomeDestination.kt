/*
 * Maps the alarm home route to its screen, handing over the activity and navigation controller it
 * was built with each time the navigation host composes this entry.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.AlarmScreens.AlarmHomeScreen

// --- Alarm Home ---
internal class AlarmHomeDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
    /**
     * Only the two constructor values are passed on, so nothing read from the back stack entry can
     * change what the home screen shows.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        AlarmHomeScreen(mainActivity, navController)
    }
}
