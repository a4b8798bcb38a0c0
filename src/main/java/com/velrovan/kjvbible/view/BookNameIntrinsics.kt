/*
 * Builds ParagraphIntrinsics for the current book name, so a caller can read its minimum and
 * maximum intrinsic widths without laying out a paragraph. Name and font size come through Ref
 * holders and are read on each call, so a new shrunkFontSize set elsewhere gives a new
 * measurement.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import kotlin.jvm.internal.Ref

class BookNameIntrinsics(
    private val bookname: Ref.ObjectRef<String?>,
    private val shrunkFontSize: Ref.ObjectRef<TextUnit>) {
    @Composable
    operator fun invoke() =
        ParagraphIntrinsics(
            "\u0020${bookname.element}\u0020",
            TextStyle(
                fontWeight = FontWeight.SemiBold,
                fontSize = shrunkFontSize.element,
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center,
                lineHeight = getNonScaledSp(80)
            ),
            density = LocalDensity.current,
            fontFamilyResolver = createFontFamilyResolver(LocalContext.current)
        )
}
