/*
 * Renders the details of a recently viewed item for a back stack entry. It reads four string
 * arguments and forwards them to recentViewDetails in the order difficult, category, catid,
 * subcat, which is not the order they are read.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bibleQuiz.localQuiz.screens.recentViewDetails

class RecentViewDetailsContent(
    private val navController: NavHostController,
    private val mainActivity: MainActivity) {

    @Composable
    fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {

        val category = it.arguments?.getString("catname").toString()
        val difficult = it.arguments?.getString("difficult").toString()
        val catid = it.arguments?.getString("catid").toString()
        // subcat is filled from the "level" key. As with the other reads, a missing value becomes
        // the text "null".
        val subcat = it.arguments?.getString("level").toString()

        recentViewDetails(navController,mainActivity, difficult, category, catid, subcat)
    }

}
