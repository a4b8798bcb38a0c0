/*
 * Shows an editor for a quote the user writes, over a chosen background. A single `remember` block
 * applies the starting background index to the shared `quoteBackground` and creates the quote text
 * state. The preview, the text field and the action buttons all read that one text, and the
 * background chooser and style controls change shared state that the preview shows.
 */
package com.velrovan.kjvbible.view.TextQuotes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.view.prayerbook.ChurchTopBar
import com.velrovan.kjvbible.view.verseeditor.BackgroundChooser
import com.velrovan.kjvbible.view.verseeditor.QuoteActions
import com.velrovan.kjvbible.view.verseeditor.QuotePreview
import com.velrovan.kjvbible.view.verseeditor.QuoteStyleControls
import com.velrovan.kjvbible.view.verseeditor.quoteBackground
import com.velrovan.kjvbible.view.verseeditor.quoteBackgrounds

/**
 * A quote of one's own words on a background: [index] is the background first shown, [imagecategoryname] the
 * title; the text is typed, styled, saved into the favourite quotes or shared. Called by
 * TextQuotesEditorScreenRoute.
 */
fun textquoteseditor(mainActivity: MainActivity, navController: NavHostController, imagecategoryid: String, imagecategoryname: String, index: String, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        val quote = remember {
            // Runs once, on first composition. A non-numeric or out-of-range `index` leaves the
            // current background alone: with five backgrounds "3" selects 3, but "7" or "x"
            // changes nothing.
            index.toIntOrNull()?.takeIf { it in quoteBackgrounds.indices }?.let { quoteBackground.value = it }
            mutableStateOf("")
        }
        Column(Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState())) {
            // The back arrow only pops the screen; the typed text is not kept.
            ChurchTopBar(imagecategoryname) { navController.popBackStack() }
            QuotePreview(quote.value)
            OutlinedTextField(
                quote.value, { quote.value = it }, Modifier.fillMaxWidth().padding(8.dp),
                label = { Text(stringResource(R.string.write_your_quote)) }
            )
            BackgroundChooser()
            QuoteStyleControls()
            // The actions get the text as it stands at this composition, so saving or sharing uses
            // what is typed now.
            QuoteActions(mainActivity, quote.value)
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}
