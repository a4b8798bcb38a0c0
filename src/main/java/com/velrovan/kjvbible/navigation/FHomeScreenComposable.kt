/*
 * Binds FHomeScreen to a navigation destination, forwarding the activity and controller captured
 * at construction each time the entry is composed; route arguments are not read.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.nearbychurch.FHomeScreen

internal class FHomeScreenComposable(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {

        FHomeScreen(mainActivity, navController)
    }
}
