/*
 * Shows a verse on a background image with a background picker and Save, Share and Edit buttons.
 * The verse text is built once for each set of arguments. Edit opens the editor route with the
 * current background index and the same verse arguments. Both screens use the shared quote state,
 * so edits made there show here after Done.
 */
package com.velrovan.kjvbible.view.verseeditor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.prayerbook.ChurchTopBar

/**
 * A verse (book, chapter and verse index, from 0) on a background image: pick the background, edit the text's
 * look (Imageedit), save it into the favourite quotes or share it. Called by QuotesImageScreenRoute and
 * QuotesImageCategoryScreenRoute.
 */
fun verseimage(mainActivity: MainActivity, navController: NavHostController, index: String?, booknum: String?, chapternum: String?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        val text = remember(index, booknum, chapternum) { verseQuote(mainActivity, booknum, chapternum, index) }
        Column(Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState())) {
            // Back only pops the stack, and the chosen background stays in the shared state.
            ChurchTopBar(stringResource(R.string.verse_image)) { navController.popBackStack() }
            QuotePreview(text)
            BackgroundChooser()
            QuoteActions(mainActivity, text) {
                // The path segments are background, verse index, book and chapter. Imageedit reads
                // them as index, indextext, booknum and chapternum, so the order must match.
                Button(onClick = {
                    navController.navigate("${Screen.Imageeditor.route}/${quoteBackground.value}/$index/$booknum/$chapternum")
                }) { Text(stringResource(R.string.label_edit)) }
            }
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}
