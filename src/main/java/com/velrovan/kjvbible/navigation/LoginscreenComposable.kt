/*
 * Presents loginscreen as a navigation destination: the stored activity and controller go straight
 * to loginscreen on every composition of the entry, with no arguments read.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.loginscreen.loginscreen

internal class LoginscreenComposable(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        loginscreen(mainActivity, navController)
    }
}
