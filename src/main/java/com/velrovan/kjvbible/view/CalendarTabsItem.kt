/*
 * Draws two equal-width toggle buttons in a row inside a lazy list item, and clicking one writes
 * its index into the shared selectedTab state. Both buttons read selectedTab.value for their
 * border, fill, icon tint and text colour, so a change to that state recomposes both and swaps
 * their styles. The selected button is filled with statuebarColor and draws white content, while
 * the other is white with statuebarColor content. The first button's icon and label depend on
 * utils.APPTYPE, and the second always shows the notes icon and a fixed label.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R

/**
 * statuebarColor is a packed ARGB int turned into a Compose Color on each use, and selectedTab is
 * owned by the caller, so this class only ever writes 0 or 1 into it.
 */
class CalendarTabsItem(val statuebarColor: Int,
                       val selectedTab:MutableState<Int>,val mainActivity: MainActivity) {
    // Tab row switching between the festival list (0) and the notes list (1)
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Index 0 feeds the first button and index 1 the second; when utils.APPTYPE is 2 the first
        // entry is R.drawable.quran_festival, and any other value gives R.drawable.festival.
        var icons=
            listOf(if (utils.APPTYPE==2){
                 R.drawable.quran_festival
             }else{
                 R.drawable.festival
             }
                 , R.drawable.notes)
        // Padding on an empty Spacer applies to every side, so these two spacers measure 16 dp and
        // 14 dp, 30 dp in all.
        Spacer(modifier = Modifier.padding(8.dp))

        Spacer(modifier = Modifier.padding(7.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        )
        {
            // weight(1f) on both buttons splits the row width evenly, and the border and fill use
            // opposite conditions, so the selected button has a white border on a statuebarColor
            // fill.
            TextButton(
                onClick ={ selectedTab.value=0 },
                modifier = Modifier
                    .padding(7.dp)
                    .weight(1f),
                border = BorderStroke(
                    2.dp,
                    color = if (selectedTab.value != 0) Color(statuebarColor) else Color.White
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (selectedTab.value == 0) Color(statuebarColor) else Color.White
                ),
                content = {
                    Row {
                        var icon: Int=icons[0]
                        // painterResource always returns a Painter, so the let below always draws
                        // the icon, which has an empty contentDescription.
                        var painter: Painter? = icon.let { painterResource(id = it) }

                        painter?.let {
                            Icon(painter = it,
                                contentDescription = "",
                                tint =
                                if (selectedTab.value == 0)
                                    Color.White
                                else Color(statuebarColor)
                            )
                        }

                        Spacer(modifier = Modifier.padding(1.dp))
                        // The label is looked up on each recomposition: R.string.islamic when
                        // utils.APPTYPE is 2, otherwise R.string.holidays.
                        var titletext=  if (utils.APPTYPE==2){ mainActivity.getString(R.string.islamic) }else{
                            mainActivity.getString(R.string.holidays) }




                        Text(
                            titletext,
                            fontSize =20.sp,
                            fontFamily = workSansBold,
                            color =  if (selectedTab.value != 0) Color(statuebarColor) else Color.White
                        )

                    }
                })

            // Mirrors the first button with index 1, so at most one button shows the filled style;
            // a selectedTab value other than 0 or 1 leaves both unfilled.
            TextButton(
                onClick = {  selectedTab.value=1},
                modifier = Modifier
                    .padding(7.dp)
                    .weight(1f),
                border = BorderStroke(
                    2.dp,
                    color = if (selectedTab.value != 1) Color(statuebarColor) else Color.White
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (selectedTab.value == 1) Color(statuebarColor) else Color.White
                ),
                content = {

                    Row {
                        var icon2: Int=icons[1]
                        var painter2: Painter? = icon2.let { painterResource(id = it) }

                    painter2?.let {
                            Icon(painter = it,
                                contentDescription = "",
                                tint =
                                if (selectedTab.value == 1)
                                    Color.White
                                else Color(statuebarColor)
                            )
                        }

                        Spacer(modifier = Modifier.padding(1.dp))
                        // Unlike the first label, this text is a literal rather than a resource
                        // lookup.
                        Text("Notes",
                            fontSize =20.sp,
                            fontFamily = workSansBold,
                            color = if (selectedTab.value != 1) Color(statuebarColor) else Color.White
                        )

                    }
                })



        }

}
}
