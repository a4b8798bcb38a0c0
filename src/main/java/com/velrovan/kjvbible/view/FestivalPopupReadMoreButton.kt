/*
 * Shows the localized read-more string as white text with 10 dp padding on each side. The RowScope
 * receiver means it can only be placed inside a Row-scoped content slot.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R

/** Content of the festival popup's "read more" button. */
@Composable
fun RowScope.FestivalPopupReadMoreButton(mainActivity: MainActivity) {
    // The label is looked up through the activity's resources on each composition.
    val readMore = mainActivity.resources.getString(R.string.readmore)
    Text(text = readMore, modifier = Modifier.padding(start = 10.dp, end = 10.dp), color = Color.White)
}
