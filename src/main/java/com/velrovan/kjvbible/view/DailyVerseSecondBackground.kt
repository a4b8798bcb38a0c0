package com.velrovan.kjvbible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
internal fun DailyVerseSecondBackground() {
    // Same as DailyVerseBackground. Change both together, or the two backgrounds will differ.
    Image(
        painter = painterResource(utils.verseBackground.random()), contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop

    )
}
