/*
 * Maps the alarm trigger route to its screen, handing over the activity and navigation controller
 * it was built with each time the navigation host composes this entry.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.AlarmScreens.AlarmTriggerScreen

// --- Alarm Trigger ---
internal class AlarmTriggerDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
    /**
     * The screen gets only the activity and controller, so nothing from the back stack entry or
     * transition scope reaches it.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        AlarmTriggerScreen(mainActivity, navController)
    }
}
