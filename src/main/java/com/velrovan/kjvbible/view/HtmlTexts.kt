/*
 * Renders an HTML string as one Compose Text. HtmlCompat parses the string and its plain text
 * becomes an AnnotatedString. The range of every span the parser produced, of any kind, gets the
 * same spanStyle, so bold, italic and link ranges all look alike.
 */
package com.velrovan.kjvbible.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.core.text.HtmlCompat

/** HTML text (commentary): the marked-up parts (<b>, <i>, links...) are drawn in spanStyle. */
@Composable
fun HtmlTexts(details: String, spanStyle: SpanStyle, textColor: Color, fontSize: TextUnit, textDecoration: TextDecoration) {
    val spanned = HtmlCompat.fromHtml(details, HtmlCompat.FROM_HTML_MODE_COMPACT)
    val text = buildAnnotatedString {
        append(spanned.trimEnd().toString())
        for (span in spanned.getSpans(0, spanned.length, Any::class.java)) {
            // The text was trimmed at its end, so a span can run past it; its end is clamped to
            // the trimmed length.
            addStyle(spanStyle, spanned.getSpanStart(span), minOf(spanned.getSpanEnd(span), length))
        }
    }
    Text(text, color = textColor, fontSize = fontSize, textDecoration = textDecoration)
}
