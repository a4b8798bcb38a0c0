/*
 * Builds paragraph intrinsics for the current book's title, padded with one space on each side, so
 * the title's width can be measured before layout at the shrunk font size.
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
import com.velrovan.kjvbible.viewModel.BibleViewModel
import kotlin.jvm.internal.Ref

/**
 * Paragraph intrinsics of the current book title at the shrunk font size, used to measure the title.
 **/
class TopAppBarTitleIntrinsics(
    private val vm: Ref.ObjectRef<BibleViewModel>,
    private val shrunkFontSize: Ref.ObjectRef<TextUnit>,
) {
    /**
     * Must run in composition because density and context come from LocalDensity and LocalContext.
     * The font size is read from the reference on each call, so changing shrunkFontSize.element
     * changes later measurements. A new font family resolver is created on every call.
     */
    @Composable
    operator fun invoke() = ParagraphIntrinsics(
        text = " " + vm.element.getBookname(utils.booknum.value) + " ",
        style = TextStyle(
            fontSize = shrunkFontSize.element,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center,
            lineHeight = 80.getNonScaledSp()
        ),
        density = LocalDensity.current,
        fontFamilyResolver = createFontFamilyResolver(LocalContext.current),
    )
}
