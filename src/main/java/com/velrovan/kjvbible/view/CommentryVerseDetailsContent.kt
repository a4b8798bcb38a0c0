/*
 * Renders the detail block for one commentary entry: a heading in the theme colour, then the
 * entry's HTML details, with spacers around them. The heading reads "introduction" when versenum
 * is 0, and otherwise the verse string followed by the number. The class reads the same
 * colorhighlight state the labels write, so the details of the entry whose label was last tapped
 * are underlined and every other entry's details are not. theme.value is parsed with
 * android.graphics.Color.parseColor on every recomposition, and it throws on a string it cannot
 * parse.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp

class CommentryVerseDetailsContent(
    val mainActivity: MainActivity, val theme: MutableState<String>, val darkmode: MutableState<Boolean>,
    var colorhighlight: MutableState<Int>
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        Spacer(modifier = Modifier.padding(8.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This is the same versenum-0 rule the labels use, so both views agree on which entry
            // is the introduction.
            val versenumtemp: String = if(listofcommentry_datas[index].versenum == 0)
                mainActivity.resources.getString(R.string.introduction)
            else
                "${mainActivity.resources.getString(R.string.verse)} ${listofcommentry_datas[index].versenum}"
            Text(
                text = versenumtemp,
                color = Color(android.graphics.Color.parseColor(theme.value)),
                fontSize = getNonScaledSp(20),
                fontWeight = FontWeight.Bold

            )
            Spacer(modifier = Modifier.padding(8.dp))

            // Link spans keep a fixed light blue in both modes, while plain text switches between
            // white in dark mode and black otherwise.
            HtmlTexts(
                details = listofcommentry_datas[index].verse_details,
                spanStyle = SpanStyle(color = Color(0xFF64B5F6)),
                textColor = if (darkmode.value) Color.White else Color.Black,
                fontSize = getNonScaledSp(18),
                textDecoration =
                    if (colorhighlight.value == index)
                        TextDecoration.Underline
                else
                    TextDecoration.None
            )
        }
        Spacer(modifier = Modifier.padding(8.dp))

    }
}
