package com.velrovan.kjvbible.view

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.velrovan.kjvbible.MainActivity
import kotlin.jvm.internal.Ref

// Theme colour, night mode and the status bar.

/** The theme colour the app starts with (the first of utils.color_popup). */
const val defaultTheme = "#3F51B5"

/** The status bar's colour resource chosen with the theme colour (0: the theme colour itself). */
val themeStatusbar: Ref.ObjectRef<MutableState<Int>> = Ref.ObjectRef<MutableState<Int>>().apply { element = mutableStateOf(0) }

/** Reads the saved theme colour and night mode (at start). */
fun loadThemeSettings(context: Context) {
    theme.value = utils.sharedHelper.getString(context, utils.theme).orEmpty().ifEmpty { defaultTheme }
    darkmode.value = utils.sharedHelper.getBoolean(context, utils.dark)
    themeStatusbar.element.value = 0
}

/** Night mode on or off, kept for the next start. */
fun setDarkMode(context: Context, on: Boolean) {
    darkmode.value = on
    utils.sharedHelper.putBoolean(context, utils.dark, on)
}

/** The status bar takes the theme colour, black in night mode. */
@Composable
fun ThemeStatusBar(activity: MainActivity) {
    val res = themeStatusbar.element.value
    val colour = when {
        darkmode.value -> android.graphics.Color.BLACK
        res != 0 -> activity.getColor(res)
        else -> android.graphics.Color.parseColor(theme.value)
    }
    SideEffect { activity.window.statusBarColor = colour }
}

/** The theme grid of Home_theme_content. */
fun LazyGridScope.theme_gridcontent(activity: MainActivity, themestatusbar: Ref.ObjectRef<MutableState<Int>>) =
    ColorGridContent(activity, themestatusbar)(this)

/** The marker on the current theme colour's card. */
class SelectedColorContent(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke() = ThemeCardBox(mainActivity)
}

@Composable
fun themeCardContent() = Icon(Icons.Filled.Check, contentDescription = "selected", tint = Color.White, modifier = Modifier.fillMaxSize())

/** Puts the reading settings back to their defaults: font, text size, spacing, line height, theme colour, night mode. */
fun resetReadingSettings(context: Context) {
    listOf(utils.fontFamilyKey, "textsize", utils.fontSpacingKey, utils.lineHeightKey, utils.theme).forEach {
        utils.sharedHelper.putString(context, it, "")
    }
    utils.sharedHelper.putBoolean(context, utils.dark, false)
    loadThemeSettings(context)
}
