/*
 * Rebuilds a list of video records from a JSON route argument and shows it with ViewAllVideos. The
 * videoList argument is parsed by Gson into an array of Data, each record is copied with every
 * field passed through stringDecode, and the resulting list goes to the screen along with the
 * activity and nav controller. All of this runs again on each composition.
 */
package com.velrovan.kjvbible.navigation

import android.os.Bundle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.google.gson.Gson
import com.velrovan.kjvbible.Entity.ApiEntity.chapterwisevideo.chapterwise_videos.Data
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.commonUI.stringDecode
import com.velrovan.kjvbible.view.chapterwise_video.ViewAllVideos

internal class ViewAllVideosDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val bundle: Bundle? = backStackEntry.arguments
        // A missing bundle or key becomes the text "null" here, which Gson parses to a null array,
        // so the !! below throws a NullPointerException.
        val json = bundle?.getString("videoList").toString()

        val gson = Gson()

        // Passing the array class gives Gson the element type directly, so no TypeToken is needed
        // for this typed array.
        val dataArray: Array<Data> = gson.fromJson(json, Array<Data>::class.java)!!

        // Every field arrives encoded and is decoded before display
        val videoList = dataArray.map {
            // A new Data is built from named arguments, so the field order in Data's constructor
            // does not matter here.
            Data(
                book_num = it.book_num.stringDecode(),
                chapter_id = it.chapter_id.stringDecode(),
                id = it.id.stringDecode(),
                version_id = it.version_id.stringDecode(),
                videoDuration = it.videoDuration.stringDecode(),
                video_name = it.video_name.stringDecode(),
                video_thumbimage = it.video_thumbimage.stringDecode(),
                video_url = it.video_url.stringDecode(),
                videouploadtype = it.videouploadtype.stringDecode()
            )
        }

        ViewAllVideos(mainActivity, navController, videoList)
    }
}
