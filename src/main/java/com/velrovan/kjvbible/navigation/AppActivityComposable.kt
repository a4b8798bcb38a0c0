/*
 * Adapts the AppActivity screen to a navigation destination: the activity and controller stored at
 * construction are handed to AppActivity whenever the route's entry is composed.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.AppActivity.AppActivity

internal class AppActivityComposable(
    private val mainActivity: MainActivity,
    private val navController: NavHostController) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        AppActivity(mainActivity, navController)
    }
}
