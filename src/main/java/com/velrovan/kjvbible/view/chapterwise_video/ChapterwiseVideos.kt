/*
 * Fetches the chapter videos from the server once, groups them by book and chapter, and lists each
 * chapter with its first two videos. The fields arrive encoded. Grouping and the View all route
 * use the raw values, and only what is displayed goes through decoded, which passes each field
 * through stringDecode. ViewAllVideos shows one whole group passed through the navigation route,
 * and both screens open a video with openVideo.
 */
package com.velrovan.kjvbible.view.chapterwise_video

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.velrovan.kjvbible.Entity.ApiEntity.chapterwisevideo.chapterwise_videos.Data
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.api.ApiClient
import com.velrovan.kjvbible.commonUI.stringDecode
import com.velrovan.kjvbible.databases.BibleDatabase
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.ui.theme.bluer
import com.velrovan.kjvbible.view.utils
import com.velrovan.kjvbible.view.prayerbook.ChurchTopBar
import com.velrovan.kjvbible.view.video.openVideo

/** "Genesis 1": the book and chapter (both from 0 in the fields) of a decoded video. */
private fun chapterTitle(mainActivity: MainActivity, video: Data): String =
    BibleDatabase.getInstance(mainActivity).bibleDao().getBook(video.book_num.toInt())?.title + " " + (video.chapter_id.toInt() + 1)

/**
 * Copies a Data with every field passed through stringDecode; the arguments are positional, so
 * their order must follow the Data constructor.
 */
private fun Data.decoded() = Data(
    book_num.stringDecode(), chapter_id.stringDecode(), id.stringDecode(), version_id.stringDecode(),
    videoDuration.stringDecode(), video_name.stringDecode(), video_thumbimage.stringDecode(), video_url.stringDecode(),
    videouploadtype.stringDecode()
)

/** One video: a play mark, its title and its length; a click hands it to onClick. */
@Composable
internal fun VideoRow(video: Data, onClick: () -> Unit) {
    // The whole row is the click target, and padding comes after clickable, so the padded area
    // responds to taps too.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // A 96 by 54 dp box in bluer with a white play icon centred in it.
        Box(Modifier.size(96.dp, 54.dp).background(bluer), contentAlignment = Alignment.Center) {
            Icon(Icons.Filled.PlayArrow, null, tint = Color.White)
        }
        Column(Modifier.padding(start = 12.dp)) {
            Text(video.video_name, fontSize = getNonScaledSp(17))
            Text(video.videoDuration, color = Color.Gray, fontSize = getNonScaledSp(utils.text_size_14))
        }
    }
}

/**
 * The chapter videos from the server, one group a chapter with its first two videos; "View all"
 * hands the chapter's videos (as the server sent them, encoded) to ViewAllVideos.
 */
@Composable
fun ChapterwiseVideos(mainActivity: MainActivity, navController: NavHostController) {
    // null until the fetch returns; each inner list holds one chapter's videos, still encoded.
    val chapters = remember { mutableStateOf<List<List<Data>>?>(null) }
    val failed = remember { mutableStateOf(false) }
    // Keyed on Unit, so the fetch runs once when the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        try {
            // A null data list becomes empty. groupBy keeps the order in which chapters first
            // appear, and the order of videos within each, comparing the still-encoded book and
            // chapter strings.
            chapters.value = ApiClient.api(mainActivity).chapterwiseVideos().data.orEmpty()
                .groupBy { it.book_num to it.chapter_id }.values.toList()
        } catch (e: Exception) {
            // On any failure the error text is shown, and chapters stays null, so the list below
            // is empty.
            failed.value = true
        }
    }
    Column {
        ChurchTopBar(stringResource(R.string.videos_title)) { navController.popBackStack() }
        if (failed.value) Text(stringResource(R.string.videos_error), Modifier.padding(16.dp))
        LazyColumn {
            // Each group is decoded whenever its item composes; groupBy never makes an empty
            // group, so videos[0] exists.
            items(chapters.value.orEmpty()) { encoded ->
                val videos = encoded.map { it.decoded() }
                Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(chapterTitle(mainActivity, videos[0]), Modifier.weight(1f), fontSize = getNonScaledSp(utils.text_size_18), fontWeight = FontWeight.Bold)
                    TextButton(onClick = {
                        navController.navigate(Screen.viewAllVideos.route + "/" + Uri.encode(Gson().toJson(encoded)))
                    }) { Text(stringResource(R.string.videos_view_all)) }
                }
                // Only the first two videos are shown here; View all shows the whole group.
                videos.take(2).forEach { VideoRow(it) { openVideo(navController, it) } }
            }
        }
    }
}

/** Every video of one chapter (decoded by the route), under the chapter's name. */
@Composable
fun ViewAllVideos(mainActivity: MainActivity, navController: NavHostController, videoCatData: List<Data>) {
    Column {
        // An empty list falls back to the generic videos title.
        ChurchTopBar(videoCatData.firstOrNull()?.let { chapterTitle(mainActivity, it) } ?: stringResource(R.string.videos_title)) {
            navController.popBackStack()
        }
        LazyColumn {
            items(videoCatData) { VideoRow(it) { openVideo(navController, it) } }
        }
    }
}
