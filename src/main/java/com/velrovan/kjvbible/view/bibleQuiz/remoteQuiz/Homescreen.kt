package com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.utils

/**
 * Fixed White text that ignores the theme, so the button behind it needs a dark fill.
 */
internal val homescreenExitContent: @Composable RowScope.() -> Unit = {
    Text("Exit", fontSize = utils.text_size_18.getNonScaledSp(), color = Color.White, fontFamily = FontFamily(Font(R.font.regular)))
}
