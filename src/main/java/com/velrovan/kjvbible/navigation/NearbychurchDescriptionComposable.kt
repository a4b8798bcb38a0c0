/*
 * Binds nearbychurchDescriptionFromMyLib to a navigation destination, passing the activity and
 * controller held since construction on each composition without reading route arguments.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.nearbychurch.nearbychurchDescriptionFromMyLib

internal class NearbychurchDescriptionComposable(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        nearbychurchDescriptionFromMyLib(mainActivity, navController)
    }
}
