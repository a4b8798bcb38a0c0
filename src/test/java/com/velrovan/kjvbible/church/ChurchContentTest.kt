/*
 * Robolectric UI tests of the church screens: each test jumps straight to a screen through the
 * activity's NavController, taps items by their visible text and checks that the matching verse
 * references and texts appear. The laws test also follows state across screens: it adds a law to
 * favourites, sees it listed alone, then removes it.
 */
package com.velrovan.kjvbible.church

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.navigation.Screen
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ChurchContentTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun open(screen: Screen) {
        // Navigation has to run on the UI thread; this reaches the screen without tapping through
        // the onboarding.
        rule.runOnUiThread { rule.activity.navController.navigate(screen.route) }
    }

    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    /**
     * Matches on a substring, so a reference or a verse's opening words are enough.
     */
    private fun shows(text: String) = rule.onNodeWithText(text, substring = true).assertExists()

    @Test
    fun lawMarkedFavouriteAppearsInFavouriteLaws() {
        open(Screen.lawsHome)
        click("No other gods")
        shows("Exodus 20:3")
        shows("3 Thou shalt have no other gods before me.")
        click("Add to favourites")
        shows("Remove from favourites")
        rule.onNodeWithContentDescription("Back").performClick()
        click("Favourite laws")
        shows("No other gods")
        // The favourites list must hold only the law that was marked.
        rule.onNodeWithText("No graven image").assertDoesNotExist()
        click("No other gods")
        click("Remove from favourites")
        rule.onNodeWithContentDescription("Back").performClick()
        shows("No favourite laws yet")
    }

    @Test
    fun prayersPraisesAndQuestionsOpenTheirVerses() {
        open(Screen.miracleHome)
        click("The prayer of Jabez")
        shows("Jabez called on the God of Israel")
        open(Screen.praisesHome)
        click("Songs of praise")
        click("The song of Mary")
        shows("Luke 1:46-55")
        shows("My soul doth magnify the Lord")
        open(Screen.bibleFAQ)
        click("What is faith?")
        shows("Now faith is the substance of things hoped for")
    }

    @Test
    fun libraryOpensBookDetailsThenItsText() {
        open(Screen.library)
        click("The Good Shepherd")
        shows("John 10:1-18")
        click("Read")
        shows("11 I am the good shepherd")
    }

    @Test
    fun massReadingShowsTheReadingsOfTheDate() {
        open(Screen.massReading)
        // Steps forward until a Sunday heading shows, checking before each tap: starting on a
        // Wednesday, four taps reach Sunday and the remaining checks tap nothing, and seven checks
        // cover any starting weekday.
        repeat(7) {
            if (rule.onAllNodesWithText("Sunday,", substring = true).fetchSemanticsNodes().isEmpty()) {
                rule.onNodeWithContentDescription("Next day").performClick()
            }
        }
        shows("Isaiah 40:28-31")
        shows("they shall mount up with wings as eagles")
        // One day back from Sunday is Saturday, whose reading replaces the Sunday one.
        rule.onNodeWithContentDescription("Previous day").performClick()
        shows("Saturday,")
        shows("Micah 6:6-8")
        rule.onNodeWithText("Isaiah 40:28-31").assertDoesNotExist()
    }
}
