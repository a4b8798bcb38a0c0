package com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.utils

/**
 * Literal text in Black, while the back_levels label below comes from a string resource and is
 * White.
 */
internal val testScreenBackToHomeContent: @Composable RowScope.() -> Unit = {
    Text("Back to home", color = Color.Black, fontSize = utils.text_size_18.getNonScaledSp(), fontFamily = FontFamily(Font(R.font.regular)))
}

internal val testScreenBackToLevelsContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.back_levels), color = Color.White, fontSize = utils.text_size_18.getNonScaledSp(), fontFamily = FontFamily(Font(R.font.regular)))
}
