/*
 * Renders the size tab's caption with the same look as the family tab, but it turns blue for tab
 * value 2. Reading both MutableState values here subscribes the label, so selecting a tab or
 * switching fonts redraws it.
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

// "Font Size" tab label, highlighted while tab 2 is selected
internal class FontSizeTabLabel(
    private val fontChecker: Ref.ObjectRef<MutableState<Int>>,
    private val fonterFamily: MutableState<FontFamily>
) {
    /**
     * The Ref is dereferenced at each invocation instead of once at construction.
     */
    @Composable
    operator fun invoke() {
        // Values other than 2, including 1, render white. The font size passes
        // utils.default_fontSize through getNonScaledSp.
        Text(
            "Font Size",
            Modifier
                .fillMaxWidth()
                .padding(0.dp, 10.dp, 0.dp, 0.dp),
            if (fontChecker.element.value == 2) Color.Blue else Color.White,
            getNonScaledSp(utils.default_fontSize),
            fontFamily = fonterFamily.value,
            textAlign = TextAlign.Center
        )
    }
}
