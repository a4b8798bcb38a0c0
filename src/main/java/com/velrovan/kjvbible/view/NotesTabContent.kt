/*
 * Draws the notes tab header from the second icon in icon_list and the localized notes label, with
 * the selection read from the shared selectedTab state.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R

class NotesTabContent(
    val icon_list: List<Int>,
    val mainActivity: MainActivity,
    val selectedTab: MutableState<Int>,
) {
    @Composable
    operator fun RowScope.invoke(){
        // icon_list needs at least two ids; this icon has no colour filter, so only the label
        // changes with selection.
        Image(
            painter = painterResource(icon_list.get(1)),
            contentDescription = null,
            modifier = Modifier
                .padding(3.dp)
                .size(15.dp)
        )
        Text(
            text = mainActivity.resources.getString(R.string.label_Notes),
            color = if (selectedTab.value == 1) Color.White else Color.Black
        )
    }
}
