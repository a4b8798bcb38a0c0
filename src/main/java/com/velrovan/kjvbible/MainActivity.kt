/*
 * Sets up the Compose screen and offers three server calls that the verse popups use to sync a
 * signed-in user's notes and colours. onCreate loads the saved theme settings, then builds the
 * content: a navigation controller, the themed status bar and the navigation graph. Each server
 * method hands its call to sync, which starts a coroutine in the activity's own scope. Each call
 * returns at once, and its result is dropped.
 */
package com.velrovan.kjvbible

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.velrovan.kjvbible.api.ApiClient
import com.velrovan.kjvbible.navigation.SetUpNavigation
import com.velrovan.kjvbible.view.ThemeStatusBar
import com.velrovan.kjvbible.view.loadThemeSettings
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    /**
     * Assigned inside setContent, so it stays uninitialized until the first composition runs;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so it has finished before any composable of the content runs.
        loadThemeSettings(this)
        setContent {
            navController = rememberNavController()
            ThemeStatusBar(this)
            SetUpNavigation(this, navController)
        }
    }

    // Note sync: the verse popups send a signed-in user's notes to the server (no answer is awaited).
    private val syncScope = MainScope()
    /**
     * A failing call (no network, server error) is caught and printed. It neither crashes the
     * activity nor reaches the caller, and the ApiResult of a successful call is discarded.
     */
    private fun sync(call: suspend () -> Unit) { syncScope.launch { try { call() } catch (e: Exception) { e.printStackTrace() } } }

    fun updateNoteApi(versionId: String, book: String, chapter: String, verse: String, note: String, userId: String) =
        sync { ApiClient.api(this).updateNote(versionId, book, chapter, verse, note, userId) }

    /**
     * Arguments go to ApiInterface.storeData in the same order, with type "3" for a note and "4"
     * for a colour.
     */
    fun SocialService_ApiStore(type: String, deviceId: String, platform: String, appName: String, note: String, color: String, versionId: String, book: String, chapter: String, verse: String, userId: String) =
        sync { ApiClient.api(this).storeData(type, deviceId, platform, appName, note, color, versionId, book, chapter, verse, userId) }

    /**
     * The type must match the one given to storeData for that verse, so that the server deletes
     * the right kind of data.
     */
    fun DeleteDatasApi(type: String, versionId: String, book: String, chapter: String, verse: String, userId: String) =
        sync { ApiClient.api(this).deleteData(type, versionId, book, chapter, verse, userId) }
}
