package com.velrovan.kjvbible.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.provider.Settings
import android.widget.Toast
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.gson.Gson
import com.velrovan.kjvbible.Entity.ApiEntity.fontFamilyApi.Data
import com.velrovan.kjvbible.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Shared constants, route flags, preference keys and helpers of the app. */
class utils {
    companion object {
        // The app's layout: APPTHEME picks the home and back navigation design, APPTYPE the variant.
        const val APPTHEME = 1
        const val APPTYPE = 1
        const val designSixOldTestamentIsEnable = 1

        // Route flags, written by the navigation wrappers and read by the screens.
        @JvmField var readingplanScreenHandler = ""
        @JvmField var versereadscreenvalue = ""
        @JvmField var screenHandling_variableForReadingPlans = ""
        @JvmField var readingplan_search_screen_backHandler = ""
        @JvmField var screenBackCondition = ""
        @JvmField var screenBackHandler = ""

        fun setReadingplanScreenHandler(value: String) { readingplanScreenHandler = value }
        fun setVersereadscreenvalue(value: String) { versereadscreenvalue = value }
        fun setScreenHandling_variableForReadingPlans(value: String) { screenHandling_variableForReadingPlans = value }
        fun setReadingplan_search_screen_backHandler(value: String) { readingplan_search_screen_backHandler = value }
        fun setScreenBackCondition(value: String) { screenBackCondition = value }
        fun setScreenBackHandler(value: String) { screenBackHandler = value }

        // The book being read (1-based) and the chapter shown from My Library.
        val booknum: MutableState<Int> = mutableStateOf(1)
        var libraryChapterNo = -1

        // Codes of the common popup (commonpopupvariable).
        const val closeCommonPopup = 0
        const val AddNotesPopup = 1
        const val noteUpdate = 2
        const val markAsReadPopup = 3
        const val markAsUnreadPopup = 4
        const val colorHighLighterRefresh = 5

        // Preference keys.
        const val booknum_key = "booknum"
        const val chapternum = "chapternum"
        const val AD_KEY = "ad_time"
        const val USER_ID = "user_id"
        const val tts_currentverse = "tts_currentverse"
        const val theme = "theme"
        const val dark = "dark"
        const val hour = "hour"
        const val minutes = "minutes"
        const val alarmTime = "alarm_time"
        const val fontListKey = "font_list"
        const val fontListValueCheckBooleanKey = "font_list_saved"

        // Sizes: text sizes in sp, the rest in dp.
        const val default_fontSize = 16
        const val fontsizefortoppar = 18
        const val textcontent = 16
        const val text_size_14 = 14
        const val text_size_16 = 16
        const val text_size_18 = 18
        const val rateus_content = 16
        const val size10 = 10
        const val size14 = 14
        const val size15 = 15
        const val size16 = 16
        const val size25 = 25
        const val size12to17 = 15
        const val size100to150 = 120f
        const val size250to300 = 270f
        const val iconfortopbar = 24
        const val iconcircle = 36
        const val paddingfornext = 8
        const val heightforcircleshapeforcolor = 60

        val interactionSource = MutableInteractionSource()

        // Verse highlight and theme colours.
        val color_popup = listOf("#3F51B5", "#4083F2", "#3B7A57", "#90265E", "#505050", "#3C99BA", "#8B777A", "#6A33A4", "#1B635F", "#1B3C63", "#CC006E", "#7D8A00", "#AA47BA")
        val color_popup_highlight: List<String>? = listOf("#FFF59D", "#A5D6A7", "#90CAF9", "#F48FB1", "#FFCC80", "#CE93D8")

        var festivalcontent = ""

        fun ToastMessage(mainActivity: MainActivity, message: String) {
            Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT).show()
        }

        @SuppressLint("HardwareIds")
        fun GetDevice_UDID(context: Context): String =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

        fun isTabDevice(context: Context): Boolean =
            (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

        // Quizzes: preference keys of the pinned questions and the recent results.
        const val quizPinnedKey = "quiz_pinned"
        const val quizRecentKey = "quiz_recent"

        // Bible stories: the ids of the stories marked read, joined by commas.
        const val bibleStoryReadKey = "bible_story_read"

        // Home: the exit dialog's and the copied-verse popup's codes of commonpopupvariable.
        const val exitAppPopup = 6
        const val verseCopiedPopup = 7

        // Fonts, theme and settings: preference keys of the reading font (name, letter spacing,
        // line height; the text size is kept under "textsize"), and AsyncTask's shape over coroutines.
        const val fontFamilyKey = "fontfamily"
        const val fontSpacingKey = "letterspacing"
        const val lineHeightKey = "lineheight"

        abstract class AsyncTaskCoroutine<Params, Result> {
            open fun onPreExecute() {}
            abstract fun doInBackground(vararg params: Params?): Result?
            open fun onPostExecute(result: Result?) {}

            /** onPreExecute and onPostExecute run on the main thread, doInBackground on the IO pool. */
            fun execute(vararg params: Params?) {
                CoroutineScope(Dispatchers.Main).launch {
                    onPreExecute()
                    val result = withContext(Dispatchers.IO) { doInBackground(*params) }
                    onPostExecute(result)
                }
            }
        }

        @JvmField val sharedHelper = SharedHelper
    }

    /** The app's SharedPreferences. */
    object SharedHelper {
        private fun prefs(context: Context) = context.getSharedPreferences("kjvbible", Context.MODE_PRIVATE)
        fun getInt(context: Context, key: String): Int = prefs(context).getInt(key, 0)
        fun putInt(context: Context, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()
        fun getLong(context: Context, key: String): Long = prefs(context).getLong(key, 0L)
        fun putLong(context: Context, key: String, value: Long) = prefs(context).edit().putLong(key, value).apply()
        fun getString(context: Context, key: String): String? = prefs(context).getString(key, "")
        fun putString(context: Context, key: String, value: String) = prefs(context).edit().putString(key, value).apply()
        fun getBoolean(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)
        fun putBoolean(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()
        // Fonts: the server's font list, kept as JSON.
        fun setLists_fontFamily(list: ArrayList<Data>, context: Context, key: String) = putString(context, key, Gson().toJson(list))
        fun getList_fontFamily(context: Context, key: String): List<Data> =
            Gson().fromJson(getString(context, key).orEmpty().ifEmpty { "[]" }, Array<Data>::class.java).toList()
    }
}
