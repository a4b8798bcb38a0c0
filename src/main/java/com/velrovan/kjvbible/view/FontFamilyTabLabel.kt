/*
 * Draws a centered, full-width Text whose color and typeface come from Compose state the caller
 * hands in. Both values are read during composition, so a change to the selected-tab number or to
 * the shared FontFamily redraws the label.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.velrovan.kjvbible.getNonScaledSp

import kotlin.jvm.internal.Ref

// "Font Family" tab label, highlighted while tab 1 is selected
internal class FontFamilyTabLabel(private val fontChecker: Ref.ObjectRef<MutableState<Int>>, private val fonterFamily: MutableState<FontFamily>) {
    /**
     * fontChecker.element is read on each call, so if the Ref's element is replaced, the new state
     * is used on the next composition.
     */
    @Composable
    operator fun invoke() {
        // A tab value of 1 gives blue and any other value, such as 2, gives white. Only the top
        // has padding (10dp).
        Text(
            "Font Family",
            Modifier.fillMaxWidth().padding(
                0.dp,
                10.dp,
                0.dp,
                0.dp
            ),
            if (fontChecker.element.value == 1) Color.Blue else Color.White,
            getNonScaledSp(utils.default_fontSize),
            fontFamily = fonterFamily.value,
            textAlign = TextAlign.Center
        )
    }
}
