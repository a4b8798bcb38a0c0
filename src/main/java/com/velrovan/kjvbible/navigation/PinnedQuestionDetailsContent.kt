/*
 * Renders the details screen for one pinned question. It pulls a category name and a question id
 * from the back stack entry's arguments and hands them, with the controller and activity, to
 * pinnedQuestionDetailsScreen.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bibleQuiz.localQuiz.screens.pinnedQuestionDetailsScreen

class PinnedQuestionDetailsContent(private val navController:NavHostController,
                                   private val mainActivity: MainActivity){

    @Composable
    fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {

        // With a null bundle or a missing key, toString yields the string "null" instead of
        // failing.
        val category = it.arguments?.getString("catname").toString()
        val qid = it.arguments?.getString("questionId").toString()
        pinnedQuestionDetailsScreen(navController, mainActivity,  category, qid)
    }

}
