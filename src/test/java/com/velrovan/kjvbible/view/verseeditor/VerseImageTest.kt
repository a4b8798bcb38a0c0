package com.velrovan.kjvbible.view.verseeditor

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
class VerseImageTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun freshLook() {
        quoteTextColor.value = "#FFFFFF"
        quoteTextSize.value = 20
        quoteBackground.value = 0
        savedQuotes(rule.activity).forEach { it.delete() }
    }

    private fun go(route: String) = rule.runOnUiThread { rule.activity.navController.navigate(route) }

    /** The style the preview draws the verse with. */
    private fun previewStyle(): TextLayoutResult {
        val results = mutableListOf<TextLayoutResult>()
        rule.onNodeWithText("For God so loved the world", substring = true)
            .fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(results)
        return results.single()
    }

    @Test
    fun editedVerseImageIsSavedAmongTheFavouriteQuotes() {
        go("${Screen.quotesImage.route}/15/42/2")
        rule.onNodeWithText("- John 3:16", substring = true).assertExists()
        rule.onNodeWithContentDescription("Background 3").performScrollTo().performClick()
        rule.onNodeWithText("Edit").performScrollTo().performClick()
        rule.onNodeWithText("Bottom").performScrollTo() // the colours scroll sideways inside the page
        rule.onNodeWithContentDescription("#4083F2").performScrollTo().performClick()
        repeat(3) { rule.onNodeWithText("A+").performScrollTo().performClick() }
        rule.onNodeWithText("Size 26").assertExists()
        rule.onNodeWithText("Done").performScrollTo().performClick()
        assertEquals(Color(0xFF4083F2), previewStyle().layoutInput.style.color)
        assertEquals(26.sp, previewStyle().layoutInput.style.fontSize)
        rule.onNodeWithText("Save").performScrollTo().performClick()

        go("${Screen.fav.route}/null")
        rule.onNodeWithText("No saved quotes yet").assertDoesNotExist()
        rule.onNodeWithContentDescription("Quote 1").performClick()
        rule.onNodeWithText("Delete").assertExists()
        val saved = savedQuotes(rule.activity).single()
        assertEquals(1080, BitmapFactory.decodeFile(saved.path).width)
    }

    /** Native graphics, as the start command draws: the saved image is read with BitmapFactory. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun favouriteQuotesOpenAtTheGivenImageAndDeleteIt() {
        go("${Screen.quotesImage.route}/15/42/2")
        rule.onNodeWithText("Save").performScrollTo().performClick()
        go("${Screen.fav.route}/0")
        rule.onNodeWithText("Delete").performClick()
        rule.onNodeWithText("No saved quotes yet").assertExists()
        assertEquals(0, savedQuotes(rule.activity).size)
    }

    @Test
    fun ownQuoteIsTypedAndSaved() {
        go("${Screen.textquoteseditor.route}/1/Faith/1")
        rule.onNodeWithText("Faith").assertExists()
        rule.onNode(hasSetTextAction()).performTextInput("Be still")
        rule.onAllNodesWithText("Be still").assertCountEquals(2)
        rule.onNodeWithText("Save").performScrollTo().performClick()
        assertEquals(1, savedQuotes(rule.activity).size)
    }
}
