package com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.utils

/**
 * The AutoMirrored arrow flips in right-to-left layouts. A null contentDescription makes
 * accessibility services treat it as decorative.
 */
internal val homeContentBackIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null, tint = Color.White)
}

/**
 * Same literal label and size 18 as the other Try Again buttons in this package.
 */
internal val homeContentTryAgainContent: @Composable RowScope.() -> Unit = {
    Text("Try Again", fontSize = utils.text_size_18.getNonScaledSp(), fontFamily = FontFamily(Font(R.font.regular)))
}
