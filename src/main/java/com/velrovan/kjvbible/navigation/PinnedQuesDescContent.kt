/*
 * Renders the pinned question description screen for a back stack entry. It sets the
 * "pinnedDesScreen" back condition, then passes the entry's quizid and heading arguments as
 * strings to PinnedQuesDesc.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz.PinnedQuesDesc
import com.velrovan.kjvbible.view.utils

class PinnedQuesDescContent(private val navController: NavHostController,
                            private val mainActivity: MainActivity) {
    @Composable
    fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {

        utils.setScreenBackCondition("pinnedDesScreen")
        // The !! throws NullPointerException when the entry has no argument bundle. A missing key
        // only makes getString return null, which the template turns into the text "null".
        val quizId = "${it.arguments!!.getString("quizid")}"
        val heading = "${it.arguments!!.getString("heading")}"
        PinnedQuesDesc(navController, mainActivity, quizId, heading)
    }
}
