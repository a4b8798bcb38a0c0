/*
 * Lists the stories that BibleStories.readStories returns, or a message when there are none.
 * Tapping a story opens it by its position in the full story list. Like the search screen, it runs
 * its composable lambda directly with the caller's Composer and change flags.
 */
package com.velrovan.kjvbible.view.bible_story

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.navigation.Screen

/** My library: the stories marked read; one opens in MarkasreadList. Called by BibleStoryLibraryRoute. */
fun biblestory_mylibrary(mainActivity: MainActivity, navController: NavHostController, composer: Composer, changed: Int) {
    // The read list inside is remembered without a key. It is fetched once when this content
    // enters composition, so a story marked read or unread elsewhere shows up only when the screen
    // is composed anew.
    val content: @Composable () -> Unit = {
        val read = remember { BibleStories.readStories(mainActivity) }
        Column(Modifier.fillMaxSize().background(Color.White)) {
            StoryTopBar(stringResource(R.string.my_library), navController)
            if (read.isEmpty()) {
                Text(stringResource(R.string.no_stories_found), Modifier.padding(16.dp), color = Color.Gray)
            } else {
                // MarkasreadList expects an index into BibleStories.all, not into the read list:
                // the third read story may sit at, say, index 7 there.
                StoryList(mainActivity, read) { story ->
                    navController.navigate(Screen.markasreadList.route + "/${BibleStories.all(mainActivity).indexOf(story)}")
                }
            }
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}
