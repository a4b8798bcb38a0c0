/*
 * Plays a chosen video and keeps the list of favourite videos. A list screen sets playingVideo and
 * navigates, which is what openVideo does, and the player reads that state. Favourites are stored
 * as a JSON array of Data under one preferences key. Each toggle reads the array, drops any entry
 * with the same id, adds the video back if it is a favourite, and writes the array again. The
 * player keeps its own copy of the list and reloads it after each toggle. Tapping a favourite row
 * swaps playingVideo, so the player recomposes with the new video without navigating.
 */
package com.velrovan.kjvbible.view.video

import android.content.Context
import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.velrovan.kjvbible.Entity.ApiEntity.chapterwisevideo.chapterwise_videos.Data
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.chapterwise_video.VideoRow
import com.velrovan.kjvbible.view.prayerbook.ChurchTopBar
import com.velrovan.kjvbible.view.utils

/** The video being played (fields decoded), set by the video lists before they open the player. */
val playingVideo: MutableState<Data?> = mutableStateOf(null)

/**
 * This is the one preferences key for the favourites. An empty or missing value reads as "[]",
 * which gives an empty list.
 */
private const val favVideosKey = "fav_videos"

/** The favourite videos (fields decoded), kept in the app's preferences as JSON. */
fun favVideos(context: Context): List<Data> =
    Gson().fromJson(utils.sharedHelper.getString(context, favVideosKey).orEmpty().ifEmpty { "[]" }, Array<Data>::class.java).toList()

/**
 * Removing by id and then adding keeps one entry per id. A video added again moves to the end:
 * with [A, B], favouriting A gives [B, A] and unfavouriting A gives [B].
 */
fun setFavVideo(context: Context, video: Data, favourite: Boolean) {
    val videos = favVideos(context).filter { it.id != video.id } + if (favourite) listOf(video) else emptyList()
    utils.sharedHelper.putString(context, favVideosKey, Gson().toJson(videos))
}

/** Plays the video in the player screen. */
fun openVideo(navController: NavHostController, video: Data) {
    // The state is set before navigating so that the player finds the video when it first
    // composes.
    playingVideo.value = video
    navController.navigate(Screen.videofav.route)
}

/**
 * The player: the chosen video (its file on the server, video_url relative to base_url) with a
 * button that adds it to or removes it from the favourites, and under it the favourite videos.
 */
@Composable
fun favvideoplaydemo(mainActivity: MainActivity, navController: NavHostController) {
    // The video is read from the state during composition, so a tap on a favourite row below
    // recomposes this screen with that video.
    val video = playingVideo.value
    // The list is remembered, so preferences are read once when the screen enters. After that,
    // only the button below refreshes it.
    val favourites = remember { mutableStateOf(favVideos(mainActivity)) }
    Column {
        ChurchTopBar(stringResource(R.string.videos_player)) { navController.popBackStack() }
        Column(Modifier.verticalScroll(rememberScrollState())) {
            if (video != null) {
                // An AndroidView runs its factory only once. key(video.id) makes a new VideoView
                // whenever the id changes, and onRelease stops the old one.
                key(video.id) {
                    AndroidView(
                        factory = { context ->
                            VideoView(context).apply {
                                setMediaController(MediaController(context))
                                // video_url is added to base_url as an already-encoded path. A
                                // relative path such as "videos/a.mp4" therefore goes under the
                                // base path without being encoded again.
                                setVideoURI(Uri.parse(mainActivity.getString(R.string.base_url)).buildUpon().appendEncodedPath(video.video_url).build())
                                start()
                            }
                        },
                        modifier = Modifier.fillMaxWidth().aspectRatio(16 / 9f),
                        onRelease = { it.stopPlayback() }
                    )
                }
                Text(video.video_name, Modifier.padding(16.dp, 12.dp), fontSize = getNonScaledSp(20), fontWeight = FontWeight.Bold)
                // The favourite check compares ids against the screen's copy of the list, not
                // against preferences.
                val favourite = favourites.value.any { it.id == video.id }
                // The button writes first and then reloads the list, so the label flips on the
                // next composition.
                Button(onClick = {
                    setFavVideo(mainActivity, video, !favourite)
                    favourites.value = favVideos(mainActivity)
                }, Modifier.padding(horizontal = 16.dp)) {
                    Text(stringResource(if (favourite) R.string.church_remove_favourite else R.string.church_add_favourite))
                }
            }
            Text(stringResource(R.string.videos_favourites), Modifier.padding(16.dp), fontSize = getNonScaledSp(utils.text_size_18), fontWeight = FontWeight.Bold)
            if (favourites.value.isEmpty()) Text(stringResource(R.string.videos_no_favourites), Modifier.padding(horizontal = 16.dp))
            // Each favourite row sets playingVideo, which plays that video on this same screen.
            favourites.value.forEach { VideoRow(it) { playingVideo.value = it } }
        }
    }
}
