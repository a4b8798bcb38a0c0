/*
 * Shows SearchPage for a destination after setting the "search_page" back condition in utils. It
 * then passes the entry's qid and index arguments along with the activity and controller.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.bible_story.SearchPage
import com.velrovan.kjvbible.view.utils

internal class SearchPageComposable(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {

        utils.setScreenBackCondition("search_page")
        // A missing qid or index reaches SearchPage as the string "null".
        val qid = it.arguments?.getString("qid").toString()
        val index = it.arguments?.getString("index").toString()
        SearchPage(mainActivity,navController,qid,index)

    }
}
