package com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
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
 * Size 14, smaller than the size 16 Cancel and Yes labels below.
 */
internal val homePinnedSearchPlaceholder: @Composable () -> Unit = {
    Text(stringResource(R.string.homescreen_textfield_placeholder), fontSize = utils.text_size_14.getNonScaledSp(), fontFamily = FontFamily(Font(R.font.regular)))
}

/**
 * padding adds 30 dp on every side of an empty Spacer, so it takes 60 dp of height and 60 dp of
 * width.
 */
internal val homePinnedItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(30.dp))
}

/**
 * Same code as homePinnedItemSpacer, so it also gives a 60 dp gap.
 */
internal val homePinnedSecondItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(30.dp))
}

/**
 * Gray, while Yes below is White. Both are fixed colors, not taken from the theme.
 */
internal val homePinnedCancelContent: @Composable RowScope.() -> Unit = {
    Text("Cancel", color = Color.Gray, fontSize = utils.text_size_16.getNonScaledSp(), fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)))
}

internal val homePinnedYesContent: @Composable RowScope.() -> Unit = {
    Text("Yes", color = Color.White, fontSize = utils.text_size_16.getNonScaledSp(), fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)))
}
