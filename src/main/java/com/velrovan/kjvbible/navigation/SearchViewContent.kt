/*
 * Renders the search result view for a back stack entry. It sets the "serachviewScreen" back
 * condition, then passes the entry's quizid and heading arguments as strings to SearchView.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz.SearchView
import com.velrovan.kjvbible.view.utils

class SearchViewContent(private val navController: NavHostController,
                        private val mainActivity: MainActivity) {

    @Composable
    fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {

        utils.setScreenBackCondition("serachviewScreen")
        // A missing bundle makes !! throw, and a missing key turns into the text "null" through
        // the template.
        val quizId = "${it.arguments!!.getString("quizid")}"
        val heading = "${it.arguments!!.getString("heading")}"
        SearchView(navController, mainActivity, quizId, heading)
    }

}
