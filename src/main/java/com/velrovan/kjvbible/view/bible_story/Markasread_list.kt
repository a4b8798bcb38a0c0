package com.velrovan.kjvbible.view.bible_story

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity

/** A story opened from My library: index is its place among the stories. */
@Composable
fun MarkasreadList(mainActivity: MainActivity, navController: NavHostController, index: String) {
    StoryPage(mainActivity, navController, remember(index) { BibleStories.all(mainActivity)[index.toInt()] }, ComposableSingletonsMarkasread_listKt.shareIcon)
}
