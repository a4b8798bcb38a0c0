/*
 * Lets the user type a title query and lists the stories that BibleStories.search returns for it;
 * a tapped story opens on the story page. The composable content is built as a lambda and run
 * directly with the caller's Composer and change flags, so this entry point is a plain function.
 * The query is the only state, and the result list is recomputed only when the query changes.
 */
package com.velrovan.kjvbible.view.bible_story

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.navigation.Screen

/** Finds stories by title; a found story opens in SearchPage. Called by BibleStorySearchRoute. */
fun BibleStorySearchScreen(mainActivity: MainActivity, navController: NavHostController, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        var query by remember { mutableStateOf("") }
        val found = remember(query) { BibleStories.search(mainActivity, query) }
        Column(Modifier.fillMaxSize().background(Color.White)) {
            StoryTopBar(stringResource(R.string.bible_stories), navController)
            // Every keystroke replaces query, which recomputes the found list above.
            TextField(
                query,
                { query = it },
                Modifier.fillMaxWidth().padding(16.dp),
                placeholder = ComposableSingletonsSearchKt.searchPlaceholder,
                singleLine = true
            )
            // An empty result shows the no-stories message in place of the list.
            if (found.isEmpty()) {
                Text(stringResource(R.string.no_stories_found), Modifier.padding(16.dp), color = Color.Gray)
            } else {
                // The route carries the story's id and its position in BibleStories.all;
                // SearchPage then looks the story up again by id.
                StoryList(mainActivity, found) { story ->
                    navController.navigate(Screen.searchPage.route + "/${story.id}/${BibleStories.all(mainActivity).indexOf(story)}")
                }
            }
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}
