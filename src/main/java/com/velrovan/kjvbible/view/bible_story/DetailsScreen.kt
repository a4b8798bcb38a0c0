/*
 * Shows one Bible story. Each entry route resolves a BibleStory and hands it to StoryPage.
 * StoryPage reads the story's reference, passage and read flag from BibleStories once per story.
 * It draws the reference as a heading with one numbered line per verse under it, and a bottom row
 * that toggles the read flag and shares the text. The read flag lives both in local state, which
 * drives the button label, and in BibleStories, which is written on each toggle. shareStory builds
 * the share text from the same reference and verses the page shows.
 */
package com.velrovan.kjvbible.view.bible_story

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.Entity.roomEntity.verse
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.ShareText
import com.velrovan.kjvbible.view.utils

/** A story opened from the stories home: qid is its id, index its place in the list. */
@Composable
fun DetailScreen(
    mainActivity: MainActivity,
    navController: NavHostController,
    qid: String,
    index: String,
    is_sub_category_avalilable: String,
    subcatindex: String,
    question_version: String
) {
    // The story is looked up by qid and kept until qid changes, so recompositions don't repeat the
    // lookup.
    StoryPage(mainActivity, navController, remember(qid) { BibleStories.byId(mainActivity, qid) }, ComposableSingletonsDetailsScreenKt.shareIcon)
}

/** A story: its passage read from the Bible text, mark as read / unread, and share. */
@Composable
internal fun StoryPage(mainActivity: MainActivity, navController: NavHostController, story: BibleStory, shareIcon: @Composable () -> Unit) {
    // All three values are keyed on story: they are read once per story and replaced when a
    // different story is passed in.
    val reference = remember(story) { BibleStories.reference(mainActivity, story) }
    val verses = remember(story) { BibleStories.passage(mainActivity, story) }
    // Starts from the stored flag; after that, the button below changes the local state and the
    // stored flag together.
    var read by remember(story) { mutableStateOf(BibleStories.isRead(mainActivity, story)) }
    Column(Modifier.fillMaxSize().background(Color.White)) {
        StoryTopBar(story.title, navController)
        LazyColumn(Modifier.weight(1f).padding(horizontal = 16.dp)) {
            item {
                Text(reference, Modifier.padding(vertical = 12.dp), color = Color.Black, fontWeight = FontWeight.Bold, fontSize = getNonScaledSp(utils.text_size_18))
            }
            // verse_num counts from 0, so it is shown plus one: verse_num 0 appears as "1 …".
            items(verses) { v ->
                Text("${v.verse_num + 1} ${v.content}", Modifier.padding(vertical = 4.dp), color = Color.Black, fontSize = getNonScaledSp(utils.textcontent))
            }
        }
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The state is flipped first and the new value is then stored, so the label and the
            // stored flag agree: an unread story becomes read and setRead gets true.
            Button(onClick = {
                read = !read
                BibleStories.setRead(mainActivity, story, read)
            }) {
                Text(stringResource(if (read) R.string.mark_as_unread else R.string.mark_as_read))
            }
            Spacer(Modifier.weight(1f))
            // Read here because stringResource needs composition; the semantics lambda below only
            // captures the resulting string.
            val share = stringResource(R.string.label_share)
            IconButton(
                onClick = { shareStory(mainActivity, story, reference, verses) },
                modifier = Modifier.semantics { contentDescription = share }
            ) { shareIcon() }
        }
    }
}

/** Opens Android's share sheet with the story's title, passage and text. */
private fun shareStory(mainActivity: MainActivity, story: BibleStory, reference: String, verses: List<verse>) {
    // Uses the same 1-based numbering as the page, but joins the verses with spaces on one line:
    // verses 0 and 1 give "1 text 2 text" after the title and reference lines.
    val text = story.title + "\n" + reference + "\n" + verses.joinToString(" ") { "${it.verse_num + 1} ${it.content}" }
    ShareText(mainActivity, text, mainActivity)
}
