package com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.utils

/**
 * Literal "Try Again" rather than a string resource, so it reads the same in every locale. The
 * RowScope receiver matches a Material Button content slot.
 */
internal val groupScreenTryAgainContent: @Composable RowScope.() -> Unit = {
    Text("Try Again", fontSize = utils.text_size_18.getNonScaledSp(), fontFamily = FontFamily(Font(R.font.regular)))
}

/**
 * Bold label in fixed White that ignores the theme, so it needs a dark background to be readable.
 */
internal val groupScreenOkContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.ok), color = Color.White, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)))
}

/**
 * The LazyItemScope receiver lets this be passed directly as lazy list item content. The 2.5 dp
 * applies to height only.
 */
internal val groupScreenItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(2.5.dp))
}
