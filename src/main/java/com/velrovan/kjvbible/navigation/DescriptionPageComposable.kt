/*
 * Wraps description_page as a navigation destination, passing the activity and controller kept
 * from construction each time the back-stack entry is composed, without reading any route
 * arguments.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.nearbychurch.description_page

internal class DescriptionPageComposable(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {

        description_page(mainActivity, navController)
    }
}
