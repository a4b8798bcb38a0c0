/*
 * Wraps the BibleFAQ screen as a composable navigation destination: an instance keeps the activity
 * and nav controller, and invoke draws BibleFAQ with them.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bibleFAQ.BibleFAQ

internal class BibleFAQDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Both held references pass straight through, and nothing is read from the back stack
        // entry, so this screen gets no route arguments here.
        BibleFAQ(mainActivity, navController)
    }
}
