/*
 * Shows MarkasreadList for a destination. It first records the "markasread_list" back condition in
 * utils, then passes the entry's index argument along with the activity and controller.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bible_story.MarkasreadList
import com.velrovan.kjvbible.view.utils

internal class MarkasreadListComposable(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {

        utils.setScreenBackCondition("markasread_list")
        // Comes through as the string "null" if the argument or bundle is missing.
        val index = it.arguments?.getString("index").toString()
        MarkasreadList(mainActivity,navController,index)
    }
}
