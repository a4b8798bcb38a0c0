/*
 * Turns a back-stack entry into a DetailScreen call by reading five string arguments from the
 * entry. It forwards them, with the stored activity and controller, in a fixed positional order.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bible_story.DetailScreen

internal class DetailScreenComposable(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // A missing key or an absent bundle yields the text "null", not a Kotlin null, because
        // toString is called on the nullable result; the same applies to the four reads below.
        val qid = it.arguments?.getString("qid").toString()
        val index = it.arguments?.getString("index").toString()
        val is_sub_category_avalilable = it.arguments?.getString("is_sub_category_avalilable").toString()
        val subcatindex = it.arguments?.getString("subcatindex").toString()
        val question_version = it.arguments?.getString("question_version").toString()
        DetailScreen(mainActivity, navController,qid,index,is_sub_category_avalilable,subcatindex,question_version)

    }
}
