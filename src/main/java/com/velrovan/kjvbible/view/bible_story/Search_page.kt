package com.velrovan.kjvbible.view.bible_story

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity

/** A story opened from the story search: qid is its id, index its place among the stories. */
@Composable
fun SearchPage(mainActivity: MainActivity, navController: NavHostController, qid: String, index: String) {
    StoryPage(mainActivity, navController, remember(qid) { BibleStories.byId(mainActivity, qid) }, ComposableSingletonsSearch_pageKt.shareIcon)
}
