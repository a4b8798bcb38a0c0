/*
 * Builds the Compose parts that the quote screens share: a square preview, a background picker,
 * style controls and Save/Share buttons. Every part reads the top-level quote state (background,
 * font, size, colour, position), and the pickers write to it. A tap in any control therefore
 * recomposes the preview. The action buttons pass the current text to saveQuote and shareQuote,
 * which draw the bitmap from that same state.
 */
package com.velrovan.kjvbible.view.verseeditor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.ui.theme.bluer
import com.velrovan.kjvbible.view.utils


/** The quote as it will be drawn: the text in its font, size, colour and place on the background. */
@Composable
internal fun QuotePreview(text: String) {
    // aspectRatio(1f) makes the preview square, the same shape as the 1080 by 1080 bitmap that
    // drawQuote makes.
    Box(Modifier.fillMaxWidth().aspectRatio(1f)) {
        // FillBounds stretches the background over the whole square, as drawQuote does when it
        // draws into the full Rect.
        Image(
            painterResource(quoteBackgrounds[quoteBackground.value]), null, Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // quotePosition 0, 1 and 2 index TopCenter, Center and BottomCenter, the same order as
        // drawQuote's top, centre and bottom cases. The size is quoteTextSize in sp here, and
        // drawQuote uses three times that value in pixels.
        Text(
            text,
            Modifier.align(listOf(Alignment.TopCenter, Alignment.Center, Alignment.BottomCenter)[quotePosition.value]).padding(20.dp),
            color = Color(android.graphics.Color.parseColor(quoteTextColor.value)),
            fontSize = quoteTextSize.value.sp,
            fontFamily = FontFamily(Font(quoteFonts[quoteFont.value].first)),
            textAlign = TextAlign.Center
        )
    }
}

/** The backgrounds to pick from. */
@Composable
internal fun BackgroundChooser() {
    // Tapping a thumbnail writes its index to quoteBackground, and the preview above recomposes
    // with the new background.
    Text(stringResource(R.string.choose_background), Modifier.padding(8.dp))
    Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The chosen thumbnail gets a 3 dp yellow border and the others get 0 dp. Each content
        // description numbers the background from 1, so index 0 reads as background 1.
        quoteBackgrounds.forEachIndexed { i, background ->
            Image(
                painterResource(background), stringResource(R.string.background_n, i + 1),
                Modifier.size(56.dp).border(if (i == quoteBackground.value) 3.dp else 0.dp, Color.Yellow)
                    .clickable { quoteBackground.value = i },
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

/** The font, size, colour and place of the text. */
@Composable
internal fun QuoteStyleControls() {
    Row(Modifier.horizontalScroll(rememberScrollState())) {
        // Each font button shows its name in its own font. The selected one is coloured bluer and
        // the rest gray.
        quoteFonts.forEachIndexed { i, (font, name) ->
            TextButton(onClick = { quoteFont.value = i }) {
                Text(stringResource(name), fontFamily = FontFamily(Font(font)), color = if (i == quoteFont.value) bluer else Color.Gray)
            }
        }
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The size moves in steps of 2. It goes down only while above 10 and up only while below
        // 40, so from the default 20 it reaches 10 after five taps down or 40 after ten taps up,
        // and it never leaves 10..40.
        TextButton(onClick = { if (quoteTextSize.value > 10) quoteTextSize.value -= 2 }) { Text(stringResource(R.string.smaller_text)) }
        Text(stringResource(R.string.text_size_n, quoteTextSize.value))
        TextButton(onClick = { if (quoteTextSize.value < 40) quoteTextSize.value += 2 }) { Text(stringResource(R.string.larger_text)) }
    }
    // Each circle is filled with its "#RRGGBB" colour. The current colour gets a 3 dp border and
    // the others 1 dp. The hex string also serves as the content description.
    Row(Modifier.horizontalScroll(rememberScrollState()).padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        quoteColors.forEach { color ->
            Box(
                Modifier.size(36.dp).clip(CircleShape).background(Color(android.graphics.Color.parseColor(color)))
                    .border(if (color == quoteTextColor.value) 3.dp else 1.dp, Color.Gray, CircleShape)
                    .semantics { contentDescription = color }.clickable { quoteTextColor.value = color }
            )
        }
    }
    Row {
        // The button index i is written straight to quotePosition, so this list must keep the
        // order top, centre, bottom used by QuotePreview and drawQuote.
        listOf(R.string.position_top, R.string.position_centre, R.string.position_bottom).forEachIndexed { i, name ->
            TextButton(onClick = { quotePosition.value = i }) {
                Text(stringResource(name), color = if (i == quotePosition.value) bluer else Color.Gray)
            }
        }
    }
}

/** Save (into the favourite quotes) and share. */
@Composable
internal fun QuoteActions(mainActivity: MainActivity, text: String, more: @Composable RowScope.() -> Unit = {}) {
    // The toast text is read here during composition, because stringResource can't be called
    // inside the onClick lambda.
    val saved = stringResource(R.string.quote_saved)
    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
        // Extra buttons from the caller, such as verseimage's Edit, come before Save and Share.
        more()
        // Each tap writes a new PNG into the quotes folder, because saveQuote picks a file name
        // not yet used.
        Button(onClick = {
            saveQuote(mainActivity, text)
            utils.ToastMessage(mainActivity, saved)
        }) { Text(stringResource(R.string.save)) }
        // Share draws a fresh copy into the cache folder, so shared images never join the saved
        // quotes list.
        Button(onClick = { shareQuote(mainActivity, text) }) { Text(stringResource(R.string.label_share)) }
    }
}
