/*
 * Shows one chapter label centred in its cell and turns the zero-based index into a 1-based
 * number, so index 0 reads "1". The text size comes from getNonScaledSp applied to
 * utils.textcontent. The font is read from the shared fonterFamily state, so changing that state
 * redraws the label.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign

import com.velrovan.kjvbible.getNonScaledSp

import kotlin.jvm.internal.Ref

@Composable
fun ChapterNumber(
    index: Int,
    fonterFamily: Ref.ObjectRef<MutableState<FontFamily>>,
) {

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = (index + 1).toString(),
            fontSize = getNonScaledSp(utils.textcontent),
            fontFamily = fonterFamily.element.value,
            textAlign = TextAlign.Center
        )
    }
}
