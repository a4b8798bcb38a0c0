package com.velrovan.kjvbible.view.video

import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.StubServerRule
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.utils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVideoView

@RunWith(AndroidJUnit4::class)
class VideoTest {
    @get:Rule(order = 0)
    val server = StubServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openChapterVideos() {
        rule.runOnUiThread { rule.activity.navController.navigate(Screen.chapterwiseVideos.route) }
        rule.waitUntil(30_000) {
            ShadowLooper.idleMainLooper()
            rule.onAllNodesWithText("Genesis 1").fetchSemanticsNodes().isNotEmpty()
        }
    }

    private fun videoView(view: View): VideoView? = view as? VideoView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { videoView(group.getChildAt(it)) } }

    @Test
    fun viewAllShowsTheChaptersDecodedTitlesAndPlaysOne() {
        openChapterVideos()
        rule.onNodeWithText("The Lord is my shepherd").assertExists()
        rule.onNodeWithText("The seventh day").assertDoesNotExist()
        rule.onAllNodesWithText("View all")[0].performClick()
        rule.onNodeWithText("Let there be light").assertExists()
        rule.onNodeWithText("The Lord is my shepherd").assertDoesNotExist()
        rule.onNodeWithText("The seventh day").performClick()
        rule.waitForIdle()
        val video = shadowOf(videoView(rule.activity.window.decorView)!!)
        assertEquals("http://127.0.0.1:8765/videos/3.mp4", video.videoURIString)
        assertEquals(ShadowVideoView.START, video.currentVideoState)
    }

    @Test
    fun favouriteVideoStaysInFavourites() {
        utils.sharedHelper.putString(rule.activity, "fav_videos", "")
        openChapterVideos()
        rule.onNodeWithText("Let there be light").performClick()
        rule.onNodeWithText("No favourite videos yet").assertExists()
        rule.onNodeWithText("Add to favourites").performClick()
        rule.onNodeWithText("Remove from favourites").assertExists()
        rule.onNodeWithText("No favourite videos yet").assertDoesNotExist()
        rule.runOnUiThread { rule.activity.navController.popBackStack() }
        // The list screen fetches the videos again when it comes back.
        rule.waitUntil(30_000) {
            ShadowLooper.idleMainLooper()
            rule.onAllNodesWithText("The days of creation").fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText("The days of creation").performClick()
        rule.onNodeWithText("Add to favourites").assertExists()
        // The favourite plays from the favourites list.
        rule.onNodeWithText("Let there be light").performClick()
        rule.waitForIdle()
        assertEquals("http://127.0.0.1:8765/videos/2.mp4", shadowOf(videoView(rule.activity.window.decorView)!!).videoURIString)
        rule.onNodeWithText("Remove from favourites").performClick()
        rule.onNodeWithText("No favourite videos yet").assertExists()
    }
}
