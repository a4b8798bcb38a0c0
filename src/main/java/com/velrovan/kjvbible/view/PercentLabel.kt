/*
 * Shows getcounter as a whole-number percentage of tot_coun in green, with less padding when
 * utils.APPTYPE is 2.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.velrovan.kjvbible.getNonScaledSp

class PercentLabel(
    private val getcounter: Int,
    private val tot_coun: Int,
) {

    @Composable
    operator fun invoke() {
        Text(
            text = ((Math.round(((getcounter * 100 / tot_coun).toDouble()))).toString()+"%"),
            modifier = Modifier.padding(if (utils.APPTYPE == 2) 7.dp else 15.dp),
            color = Color.Green,
            fontSize = getNonScaledSp(utils.default_fontSize),
            textAlign = TextAlign.Center

        )
    }

}
