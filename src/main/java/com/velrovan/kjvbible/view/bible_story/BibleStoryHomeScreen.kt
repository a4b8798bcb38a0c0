/*
 * Draws the Bible story list and the shared pieces of the story screens. BibleStoryHomeScreen
 * takes the Composer and changed flags as plain parameters and runs its content lambda with them,
 * so the content draws inside the caller's composition. StoryTopBar puts a back button, a centred
 * title and actions in a row, and StoryList shows one clickable row per story. A tap on a story
 * opens the detail route with its id and list position.
 */
package com.velrovan.kjvbible.view.bible_story

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.ui.theme.bluer
import com.velrovan.kjvbible.view.utils

/** The list of Bible stories, with search and "my library" in the top bar. Called by BibleStoryHomeRoute. */
fun BibleStoryHomeScreen(navController: NavHostController, mainActivity: MainActivity, composer: Composer, changed: Int) {
    // The screen is built as a composable lambda so it can be invoked at the end through a cast to
    // a (Composer, Int) function. That cast passes the caller's composer and changed flags
    // straight through.
    val content: @Composable () -> Unit = {
        val stories = remember { BibleStories.all(mainActivity) }
        Column(Modifier.fillMaxSize().background(Color.White)) {
            // The trailing block fills StoryTopBar's actions slot, replacing its default invisible
            // arrow with two buttons.
            StoryTopBar(stringResource(R.string.bible_stories), navController) {
                // The strings are resolved here because the semantics blocks below are not
                // composable and cannot call stringResource.
                val search = stringResource(R.string.homescreen_textfield_placeholder)
                val library = stringResource(R.string.my_library)
                // Search opens the story search route; the icon content comes from
                // ComposableSingletonsBibleStoryHomeScreenKt.
                IconButton(
                    onClick = { navController.navigate(Screen.bibleStorySearch.route) },
                    modifier = Modifier.semantics { contentDescription = search },
                    content = ComposableSingletonsBibleStoryHomeScreenKt.searchIcon
                )
                // Library opens the route listing the user's stories.
                IconButton(
                    onClick = { navController.navigate(Screen.bibleStoryLibrary.route) },
                    modifier = Modifier.semantics { contentDescription = library },
                    content = ComposableSingletonsBibleStoryHomeScreenKt.libraryIcon
                )
            }
            // The second path segment is the story's position in the full list, found by indexOf,
            // which returns the first equal story.
            StoryList(mainActivity, stories) { story ->
                navController.navigate(Screen.detailScreen.route + "/${story.id}/${stories.indexOf(story)}/false/0/0")
            }
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/** The top bar of the story screens: back, a centred title, then the actions (by default an invisible arrow that balances the back one). */
@Composable
internal fun StoryTopBar(
    title: String,
    navController: NavHostController,
    actions: @Composable RowScope.() -> Unit = {
        Box(Modifier.size(48.dp), contentAlignment = Alignment.Center) { ComposableSingletonsBibleStoryHomeScreenKt.hiddenBackArrow() }
    }
) {
    // Children are laid out in a row, so the order is back, title, actions.
    TopAppBar(backgroundColor = bluer) {
        IconButton(onClick = { navController.popBackStack() }, content = ComposableSingletonsBibleStoryHomeScreenKt.backArrow)
        // weight(1f) gives the title all the width left over. With the default actions matching
        // the back button's size, the centred text sits in the middle of the bar.
        Text(
            title,
            Modifier.weight(1f),
            color = Color.White,
            fontSize = getNonScaledSp(utils.fontsizefortoppar),
            textAlign = TextAlign.Center
        )
        // Custom actions of a different width from the back button shift the title's centre.
        actions()
    }
}

/** Stories a row each: the title and its passage. */
@Composable
internal fun StoryList(mainActivity: MainActivity, stories: List<BibleStory>, onOpen: (BibleStory) -> Unit) {
    // Scrolls lazily, so rows and their reference lookups are created only when they come into
    // view.
    LazyColumn(Modifier.fillMaxSize()) {
        items(stories) { story ->
            val reference = remember(story) { BibleStories.reference(mainActivity, story) }
            // clickable comes before padding, so the padded area of the row also responds to taps.
            Column(Modifier.fillMaxWidth().clickable { onOpen(story) }.padding(16.dp)) {
                Text(story.title, color = Color.Black, fontWeight = FontWeight.Bold, fontSize = getNonScaledSp(utils.text_size_18))
                Text(reference, color = Color.Gray, fontSize = getNonScaledSp(utils.text_size_14))
            }
            // A divider follows each row, including the last.
            Divider()
        }
    }
}
