/*
 * Composes the verse-comment screen for a back stack entry, passing the activity, controller and
 * the entry's book, chapter and verse numbers, all as strings, to commentview.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.versecomment.commentview

@OptIn(ExperimentalAnimationApi::class)
class CommentViewDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // A missing bundle or key yields null, and toString then passes the literal text "null"
        // onward.
        val booknum = it.arguments?.getString("booknum").toString()
        val chapternum = it.arguments?.getString("chapternum").toString()
        val versenum = it.arguments?.getString("versenum").toString()
        commentview(mainActivity, navController, booknum, chapternum, versenum)
    }
}
