/*
 * Composes a popular-verse list: the entry's category and categoryname arguments are read as
 * strings and passed with the stored activity and controller to Popularverse.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.Popularverse.Popularverse

@OptIn(ExperimentalAnimationApi::class)
class PopularVerseDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // If either key is missing, the nullable result becomes the text "null" rather than
        // failing.
        val category = it.arguments?.getString("category").toString()
        val categoryname = it.arguments?.getString("categoryname").toString()
        Popularverse(mainActivity, navController, category, categoryname)
    }
}
