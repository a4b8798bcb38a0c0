/*
 * Renders the answer review screen for a back stack entry. It sets the "TestScreen" back
 * condition, then turns five arguments into strings and passes them with the controller and
 * activity to ReviewAnsScreen.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz.ReviewAnsScreen
import com.velrovan.kjvbible.view.utils

class ReviewAnsContent(private val navController: NavHostController,
                       private val mainActivity: MainActivity) {

    @Composable
    fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {

        utils.setScreenBackCondition("TestScreen")

        // quizId comes from the "subcat" key. Each !! here throws NullPointerException if the
        // entry has no bundle, while a missing key gives the text "null".
        val quizId = "${it.arguments!!.getString("subcat")}"
        val heading = "${it.arguments!!.getString("heading")}"
        val level = "${it.arguments!!.getString("level")}"
        val catname = "${it.arguments!!.getString("catname")}"
        val catid = "${it.arguments!!.getString("catid")}"

        ReviewAnsScreen(navController, mainActivity, quizId, heading, level, catname, catid)
    }
}
