/*
 * Tests reading settings under Robolectric. It covers the chosen font and size on Home's first
 * verse, downloading a font listed by a stub server, a failed download, a refused font list, the
 * theme colour across a restart, night mode and reset. The stub server rule is ordered before the
 * Compose rule, so the server is running when the activity starts. Each test resets the shared
 * settings, navigates by route, and then reads text styles through the semantics text layout
 * action and the status bar colour from the window.
 */
package com.velrovan.kjvbible.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.Entity.ApiEntity.fontFamilyApi.Data
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.StubServerRule
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.FontFamilyListvalue
import com.velrovan.kjvbible.view.darkmode
import com.velrovan.kjvbible.view.defaultTheme
import com.velrovan.kjvbible.view.downloadedFont
import com.velrovan.kjvbible.view.fontApiOneTimeCall
import com.velrovan.kjvbible.view.fontFamilyApiLoader
import com.velrovan.kjvbible.view.resetReadingSettings
import com.velrovan.kjvbible.view.theme
import com.velrovan.kjvbible.view.utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class FontThemeTest {
    /**
     * Order 0 makes this rule wrap the activity rule, so the server starts before the activity and
     * stops after it.
     */
    @get:Rule(order = 0)
    val server = StubServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val activity get() = rule.activity

    /** Settings and the font list live across tests: each test starts from the defaults. */
    @Before
    fun defaults() {
        rule.runOnUiThread { resetReadingSettings(activity) }
    }

    private fun open(route: String) {
        rule.runOnUiThread { activity.navController.navigate(route) }
        rule.waitForIdle()
    }

    private fun click(text: String) {
        rule.onNodeWithText(text).performClick()
        rule.waitForIdle()
    }

    /**
     * Calls the node's GetTextLayoutResult action, which fills the list, and returns the style
     * that the text was laid out with.
     */
    private fun SemanticsNodeInteraction.style(): TextStyle {
        val results = mutableListOf<TextLayoutResult>()
        fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(results)
        return results[0].layoutInput.style
    }

    private fun firstVerseStyle(): TextStyle {
        // Opens Home with the route arguments that show the first verse of the first chapter.
        open("${Screen.home.route}/0/0/null /0")
        return rule.onNodeWithText("1.In the beginning God created", substring = true).style()
    }

    private fun statusBar() = activity.window.statusBarColor

    /** The theme colour cards of the grid, in utils.color_popup order. */
    private fun colourCard(index: Int) =
        rule.onAllNodes(hasClickAction() and hasParent(hasScrollAction()))[index]

    @Test
    fun chosenFontAndSizeShowOnHome() {
        open(Screen.fontDecorationScreen.route)
        click("Athelas")
        click("Font Size")
        // Sets the slider to 24 through its SetProgress semantics action, as a drag would.
        rule.onNodeWithContentDescription("Font size").performSemanticsAction(SemanticsActions.SetProgress) { it(24f) }
        rule.waitForIdle()
        val style = firstVerseStyle()
        // A FontFamily built from the same resource font compares equal to the one Home used.
        assertEquals(FontFamily(Font(R.font.athelasregular)), style.fontFamily)
        assertEquals(24.sp, style.fontSize)
    }

    @Test
    fun serverFontDownloadsAndApplies() {
        // Resetting the one-time flag and the cached list makes the screen fetch the list from the
        // stub server again.
        fontApiOneTimeCall = 0
        FontFamilyListvalue.clear()
        val file = downloadedFont(activity, "DejaVu Sans Mono")
        // Deleting any earlier download means the wait below can only succeed on a new file.
        file.delete()
        open(Screen.fontDecorationScreen.route)
        // Each poll idles the main looper so results posted from the network call reach the UI;
        // the wait ends once the server's font is listed.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); rule.onAllNodes(androidx.compose.ui.test.hasText("DejaVu Sans Mono")).fetchSemanticsNodes().isNotEmpty() }
        click("DejaVu Sans Mono")
        // The download counts as done when the file's length equals that of the DejaVu Sans Mono
        // file on the test machine.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); file.length() == java.io.File("/usr/share/fonts/truetype/dejavu/DejaVuSansMono.ttf").length() }
        rule.waitForIdle()
        // A downloaded font is applied from its file, so the family's text includes the file path.
        assertTrue(firstVerseStyle().fontFamily.toString().contains(file.path))
    }

    @Test
    fun aFailedFontDownloadLeavesNoFileAndKeepsTheFont() {
        // The server's list names a font whose file it does not have (its download answers 404).
        fontApiOneTimeCall = 1
        // Stores a one-entry font list in shared preferences; with fontApiOneTimeCall at 1 and the
        // check flag set below, the screen shows this list instead of fetching one.
        utils.sharedHelper.setLists_fontFamily(arrayListOf(Data("Gone Font", "http://127.0.0.1:${StubServerRule.PORT}/fonts/Gone.ttf")), activity, utils.fontListKey)
        utils.sharedHelper.putBoolean(activity, utils.fontListValueCheckBooleanKey, true)
        open(Screen.fontDecorationScreen.route)
        click("Gone Font")
        // The download is over once no indeterminate progress indicator remains.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty() }
        val file = downloadedFont(activity, "Gone Font")
        // No partial file is left, and Home keeps the font it had.
        assertFalse(file.exists())
        assertFalse(firstVerseStyle().fontFamily.toString().contains(file.path))
    }

    @Test
    fun fontListRefusedByTheServerStopsTheSpinner() {
        fontApiOneTimeCall = 0
        FontFamilyListvalue.clear()
        // The test passes only if the loader flag drops to false after the server refuses the list
        // for this language code.
        utils.sharedHelper.putString(activity, "LanguageCode", "xx")
        open(Screen.fontDecorationScreen.route)
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); !fontFamilyApiLoader.value }
    }

    @Test
    fun themeColourIsKeptAfterRestart() {
        open(Screen.themeColorSelectScreen.route)
        // The third card in utils.color_popup order holds the colour checked below.
        colourCard(2).performClick()
        rule.waitForIdle()
        assertEquals("#3B7A57", theme.value)
        // The status bar follows the theme colour.
        assertEquals(android.graphics.Color.parseColor("#3B7A57"), statusBar())
        // A new start reads the colour back.
        theme.value = defaultTheme
        rule.activityRule.scenario.recreate()
        rule.waitForIdle()
        assertEquals("#3B7A57", theme.value)
        assertEquals(android.graphics.Color.parseColor("#3B7A57"), statusBar())
    }

    @Test
    fun nightModeOnAndOff() {
        open(Screen.newSettingScreen.route)
        rule.onNodeWithContentDescription("Night mode").performClick()
        rule.waitForIdle()
        assertTrue(darkmode.value)
        assertTrue(utils.sharedHelper.getBoolean(activity, utils.dark))
        // Night mode turns the status bar black and is stored under utils.dark.
        assertEquals(android.graphics.Color.BLACK, statusBar())
        // No theme colour in night mode: a toast says so.
        open(Screen.themeColorSelectScreen.route)
        colourCard(3).performClick()
        rule.waitForIdle()
        // The tap on a card is refused, so the theme stays at the default.
        assertEquals(defaultTheme, theme.value)
        assertEquals(activity.getString(R.string.you_can_not_change_the_theme_color_if_you_are_in_night_mode), ShadowToast.getTextOfLatestToast())
        rule.onNodeWithContentDescription("back").performClick()
        rule.waitForIdle()
        rule.onNodeWithContentDescription("Night mode").performClick()
        rule.waitForIdle()
        assertFalse(darkmode.value)
        // Turning night mode off brings the status bar back to the default theme colour.
        assertEquals(android.graphics.Color.parseColor(defaultTheme), statusBar())
    }

    @Test
    fun resetRestoresTheDefaults() {
        open(Screen.fontDecorationScreen.route)
        click("Gill Sans")
        open(Screen.themeColorSelectScreen.route)
        colourCard(4).performClick()
        open(Screen.newSettingScreen.route)
        rule.onNodeWithContentDescription("Night mode").performClick()
        click("Reset")
        click("Reset")
        assertEquals("Settings reset", ShadowToast.getTextOfLatestToast())
        assertEquals(defaultTheme, theme.value)
        assertFalse(darkmode.value)
        val style = firstVerseStyle()
        assertEquals(FontFamily(Font(R.font.regular)), style.fontFamily)
        // Reset brings back the regular font at 18 sp.
        assertEquals(18.sp, style.fontSize)
    }
}
