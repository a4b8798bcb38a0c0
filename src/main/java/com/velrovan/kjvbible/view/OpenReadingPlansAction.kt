/*
 * Opens the reading-plans home screen. The shared readingplanhomescreenLazyListStatereinitialize
 * flag is set to 0 before navigating, so it already holds that value when the destination is
 * composed.
 */
package com.velrovan.kjvbible.view

import androidx.navigation.NavController
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.readingplans.readingplanhomescreenLazyListStatereinitialize

class OpenReadingPlansAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        readingplanhomescreenLazyListStatereinitialize = 0
        navController.navigate(Screen.readingplanshome.route)
    }
}
