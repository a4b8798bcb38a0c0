/*
 * Draws the festivals tab header: a small icon from the first entry of icon_list beside the
 * localized festivals label, both white while selectedTab holds 0 and black otherwise. Because the
 * colours read selectedTab.value during composition, a write such as the one SelectFestivalTab
 * makes recomposes this header.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R

class FestivalTabContent(
    val icon_list: List<Int>,
    val mainActivity: MainActivity,
    val selectedTab: MutableState<Int>,
) {
    @Composable
    operator fun RowScope.invoke(){
        Row(
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // icon_list must hold at least one id; index 0 is this tab's icon, and the tint
            // replaces the drawable's own colours.
            Image(
                painter = painterResource(id = icon_list.get(0)),
                contentDescription = null,
                modifier = Modifier
                    .padding(3.dp)
                    .size(15.dp),
                colorFilter = ColorFilter.tint(if (selectedTab.value == 0) Color.White else Color.Black)
            )
            Text(
                text = mainActivity.resources.getString(R.string.label_Festivals),
                color = if (selectedTab.value == 0) Color.White else Color.Black
            )
        }
    }
}
