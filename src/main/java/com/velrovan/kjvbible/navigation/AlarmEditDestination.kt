/*
 * Maps the alarm edit route to its screen, handing over the activity and navigation controller it
 * was built with each time the navigation host composes this entry.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.AlarmScreens.AlarmEditScreen

// --- Alarm Edit ---
internal class AlarmEditDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
    /**
     * No route argument reaches the screen, so the transition scope and back stack entry passed in
     * by the host play no part in the result.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        AlarmEditScreen(mainActivity, navController)
    }
}
