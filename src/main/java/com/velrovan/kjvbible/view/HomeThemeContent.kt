/*
 * Builds a theme panel as one column: a bold centered title, a three-column lazy grid whose cells
 * come from theme_gridcontent, an outlined button and a bottom spacer. The activity supplies the
 * string resources. The same themestatusbar Ref is handed on to the grid content, so the
 * MutableState it wraps is shared with the caller.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import kotlin.jvm.internal.Ref

@Composable
fun Home_theme_content(
    activity: MainActivity,themestatusbar: Ref.ObjectRef<MutableState<Int>>
) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The box is a fixed 40dp tall, and the Text overrides its TopStart default with Center,
        // so the title sits centered both ways.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp), contentAlignment = Alignment.TopStart) {
            // Size is utils.default_fontSize + 2 passed through getNonScaledSp, so a default of 14
            // asks for 16.
            Text(
                activity.resources.getString(R.string.theme_color), modifier = Modifier.align(
                    Alignment.Center
                ), color = Color.Black, fontSize = (getNonScaledSp(utils.default_fontSize+2)), fontWeight = FontWeight.ExtraBold, fontFamily = FontFamily(
                    Font(
                        R.font.regular
                    )
                )
            )
        }
        // Fixed(3) gives three equal-width columns filled in rows, so seven items from
        // theme_gridcontent would make two full rows and one cell of a third.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3), content = { theme_gridcontent(
                activity,themestatusbar
            )  }
        )
        //This is for the open theme button
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(50.dp), contentAlignment = Alignment.TopStart) {
            OutlinedButton(onClick = {
            }, modifier = Modifier.align(Alignment.Center)) {
                // Uses the same default + 2 size as the title, so both labels render alike.
                Text(text = activity.resources.getString(R.string.theme_open_theme), fontSize = (getNonScaledSp(utils.default_fontSize+2)))
            }
        }
        //This is for the spacer
        Spacer(modifier = Modifier.padding(8.dp).background(Color.White))
    }
}
