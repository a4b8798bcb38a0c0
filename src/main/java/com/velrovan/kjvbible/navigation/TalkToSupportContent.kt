/*
 * Draws the talk to support destination, passing the stored activity and nav controller along with
 * the screentype string argument taken from the navigation back stack entry.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.talktosupport

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
internal class TalkToSupportContent(private val mainActivity: MainActivity, private val navController: NavHostController) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // If the entry has no arguments or no screentype key, the safe call yields null and
        // toString turns it into the text "null", so talktosupport always receives a non-null
        // string.
        val screenvalue = backStackEntry.arguments?.getString("screentype").toString()
        talktosupport(mainActivity, navController, screenvalue)
    }

}
