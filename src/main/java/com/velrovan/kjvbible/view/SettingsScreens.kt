/*
 * Builds the settings screens from a shared top bar and a clickable row. Their colours are read
 * from the global `darkmode` and `theme` states, so every screen recomposes when night mode or the
 * theme colour changes. The font screen depends on the `openfont` flag: it raises the flag when
 * first composed, shows the font panel while the flag is set, and pops itself once the panel
 * clears it. The settings screen leads to the font, theme colour and reset screens, and the reset
 * screen writes the defaults before it pops back.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.viewModel.verse_viewModel

// The font, theme colour, settings, reset and theme-six home screens.

fun barColor() = if (darkmode.value) Color.Black else Color(android.graphics.Color.parseColor(theme.value))
/**
 * Page and text colours swap with night mode; they read `darkmode` during composition, so the
 * screen redraws when it changes.
 */
private fun pageColor() = if (darkmode.value) Color.Black else Color.White
private fun textColor() = if (darkmode.value) Color.White else Color.Black

/**
 * When `navController` is null there is no way back, so a 16 dp spacer takes the back button's
 * place and keeps the title in line; the theme-six home passes null.
 */
@Composable
private fun SettingsTopBar(title: String, navController: NavHostController?) {
    Row(Modifier.fillMaxWidth().height(56.dp).background(barColor()), verticalAlignment = Alignment.CenterVertically) {
        if (navController != null) {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "back", tint = Color.White)
            }
        } else {
            Spacer(Modifier.width(16.dp))
        }
        Text(title, color = Color.White, fontSize = getNonScaledSp(utils.fontsizefortoppar))
    }
}

/**
 * The whole row is clickable; `trailing` sits at the far end because of `SpaceBetween`, and it is
 * empty by default.
 */
@Composable
private fun SettingsRow(label: String, onClick: () -> Unit, trailing: @Composable () -> Unit = {}) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(label, color = textColor(), fontSize = getNonScaledSp(utils.default_fontSize))
        trailing()
    }
}

/** The reading font: a verse in the chosen font and sizes under the font panel; closing the panel leaves. */
fun fontDecorationScreen(mainActivity: MainActivity, navController: NavHostController, composer: Composer, changed: Int) {
    // The five states are seeded once from the saved reading settings, each with its own key and
    // default, and are shared with `displayfont`, which changes them. The sample is the verse at
    // (0, 0, 0). `remember { openfont.value = true }` raises the flag only on first composition,
    // before the `if` below reads it, so the first frame already shows the panel. The
    // `DisposableEffect` lowers the flag again when the screen leaves.
    val content: @Composable () -> Unit = {
        val fonterFamily = remember { mutableStateOf(readingFontFamily(mainActivity)) }
        val sliderPosition = remember { mutableStateOf(readingSize(mainActivity, "textsize", defaultTextSize)) }
        val fontSpacing = remember { mutableStateOf(readingSize(mainActivity, utils.fontSpacingKey, defaultFontSpacing)) }
        val lineheight = remember { mutableStateOf(readingSize(mainActivity, utils.lineHeightKey, defaultLineHeight)) }
        val valuegetter = remember { mutableStateOf(readingFontName(mainActivity)) }
        val sample = remember { ViewModelProvider(mainActivity)[verse_viewModel::class.java].getverse(0, 0, 0) }
        remember { openfont.value = true }
        DisposableEffect(Unit) { onDispose { openfont.value = false } }
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize().background(pageColor())) {
                SettingsTopBar("Font", navController)
                // Each size is turned to an Int before it becomes sp, so any fraction is dropped.
                Text(
                    sample, Modifier.padding(16.dp), color = textColor(), fontFamily = fonterFamily.value,
                    fontSize = sliderPosition.value.toInt().getNonScaledSp(),
                    letterSpacing = fontSpacing.value.toInt().getNonScaledSp(),
                    lineHeight = lineheight.value.toInt().getNonScaledSp()
                )
            }
            // When the panel sets `openfont` to false, the else branch enters composition and its
            // `LaunchedEffect(Unit)` runs once and pops the screen; closing the panel therefore
            // leaves the font screen.
            if (openfont.value) {
                displayfont(mainActivity, fonterFamily, sliderPosition, fontSpacing, lineheight, darkmode, valuegetter)
            } else {
                LaunchedEffect(Unit) { navController.popBackStack() }
            }
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/** The theme colours; the chosen one colours the bars and the status bar and is kept. */
fun themeColorSelectScreen(mainActivity: MainActivity, navController: NavHostController, composer: Composer, changed: Int) {
    // The background is always white, even in night mode; `themeStatusbar` is passed so the chosen
    // colour can also set the status bar resource.
    val content: @Composable () -> Unit = {
        Column(Modifier.fillMaxSize().background(Color.White)) {
            SettingsTopBar(mainActivity.getString(R.string.theme_color), navController)
            Home_theme_content(mainActivity, themeStatusbar)
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/** Settings: the font, the theme colour, night mode and the reset. */
fun newSettingScreen(mainActivity: MainActivity, navController: NavHostController, composer: Composer, changed: Int) {
    // Night mode goes through `setDarkMode` both from the row and from the switch, so the value is
    // also saved. A row click flips the current value, and the switch sets the value it reports.
    val content: @Composable () -> Unit = {
        Column(Modifier.fillMaxSize().background(pageColor())) {
            SettingsTopBar("Settings", navController)
            SettingsRow("Font", { navController.navigate(Screen.fontDecorationScreen.route) })
            SettingsRow(mainActivity.getString(R.string.theme_color), { navController.navigate(Screen.themeColorSelectScreen.route) })
            SettingsRow("Night mode", { setDarkMode(mainActivity, !darkmode.value) }) {
                Switch(darkmode.value, { setDarkMode(mainActivity, it) }, Modifier.semantics { contentDescription = "Night mode" })
            }
            SettingsRow("Reset", { navController.navigate(Screen.resetScreen.route) })
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/** Puts the reading settings back to their defaults after a confirmation. */
fun resetScreen(mainActivity: MainActivity, navController: NavHostController, composer: Composer, changed: Int) {
    // The text lists what is reset, and the button does the work.
    val content: @Composable () -> Unit = {
        Column(Modifier.fillMaxSize().background(pageColor())) {
            SettingsTopBar("Reset settings", navController)
            Text(
                "Put the reading settings back to their defaults: font, text size, letter spacing, line height, theme colour and night mode.",
                Modifier.padding(16.dp), color = textColor(), fontSize = getNonScaledSp(utils.default_fontSize)
            )
            // `resetReadingSettings` blanks the saved font and size keys and the theme, turns
            // night mode off and reloads the theme states. The colours here change at once, and
            // only then does the screen pop back to settings.
            Button(onClick = {
                resetReadingSettings(mainActivity)
                utils.ToastMessage(mainActivity, "Settings reset")
                navController.popBackStack()
            }, Modifier.padding(16.dp)) { Text("Reset") }
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/** The home of theme six: the theme colours in a row, reading and the settings. */
@Composable
fun themesixhomeScreen(mainActivity: MainActivity, navController: NavHostController) {
    // The root screen for theme six: its top bar gets no controller, so it has no back button.
    Column(Modifier.fillMaxSize().background(pageColor())) {
        SettingsTopBar(mainActivity.getString(R.string.app_name), null)
        LazyRow(Modifier.padding(8.dp)) {
            // There is one circle for each entry of `utils.color_popup`, and a click runs the
            // handler `ThemeColorPopupClick` builds for that index. The tick appears only when
            // `theme.value` equals the entry exactly, and the comparison is case-sensitive.
            items(utils.color_popup.size) { i ->
                Card(
                    Modifier.padding(6.dp).size(40.dp).clickable(onClick = ThemeColorPopupClick(mainActivity, i)),
                    shape = CircleShape, backgroundColor = Color(android.graphics.Color.parseColor(utils.color_popup[i]))
                ) { if (theme.value == utils.color_popup[i]) themeCardContent() }
            }
        }
        // The home route is built with the literal text "null " in each of its four argument
        // slots.
        SettingsRow("Read the Bible", { navController.navigate("${Screen.home.route}/null /null /null /null") })
        SettingsRow("Settings", { navController.navigate(Screen.newSettingScreen.route) })
    }
}
