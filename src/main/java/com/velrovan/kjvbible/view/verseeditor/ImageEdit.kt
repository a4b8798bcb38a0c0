/*
 * Shows the screen for editing a verse quote image. It builds the verse text, applies the
 * background index from the route to the shared quote state, and then shows a scrolling column
 * with a top bar, a live preview and the style controls. The preview and the controls read and
 * write the same top-level state. A change shows at once and is still there after the screen pops
 * back to the image screen.
 */
package com.velrovan.kjvbible.view.verseeditor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.view.prayerbook.ChurchTopBar

/**
 * The editor of a verse image: the text's font, size, colour and place on background [index]; the verse is
 * [indextext] of [booknum] [chapternum] (from 0). Done goes back to the image. Called by ImageEditorScreenRoute.
 */
fun Imageedit(navController: NavHostController, mainActivity: MainActivity, index: String?, indextext: String?, booknum: String?, chapternum: String?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        val text = remember(indextext, booknum, chapternum) {
            // The background changes only if index parses to an Int inside quoteBackgrounds'
            // range: "2" picks the third background, while "7" or "x" keeps the current one. The
            // remember block is keyed on indextext, booknum and chapternum but not on index, so a
            // change of index alone does not run this again.
            index?.toIntOrNull()?.takeIf { it in quoteBackgrounds.indices }?.let { quoteBackground.value = it }
            // verseQuote returns "" if any argument is missing or not a number.
            verseQuote(mainActivity, booknum, chapternum, indextext)
        }
        Column(Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState())) {
            // Done and back both just pop the stack, because the edits already live in the shared
            // state.
            ChurchTopBar(stringResource(R.string.edit_image), actions = {
                TextButton(onClick = { navController.popBackStack() }) { Text(stringResource(R.string.quote_done), color = Color.White) }
            }) { navController.popBackStack() }
            QuotePreview(text)
            QuoteStyleControls()
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}
