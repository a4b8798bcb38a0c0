package com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.kjvbible.R

/**
 * Emits nothing. It is a placeholder for a composable parameter.
 */
internal val subGroupEmptyContent: @Composable () -> Unit = {}

/**
 * Unlike groupScreenOkContent, this is not bold and sets no fontSize, so the size comes from the
 * Text default.
 */
internal val subGroupOkContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.ok), color = Color.White, fontFamily = FontFamily(Font(R.font.regular)))
}
