/*
 * Fills the available space with a color given by a theme string and centers a white label in it.
 * The label shows the verse label resource followed by a space and a one-based verse number.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.utils.Companion.size16

@Composable
fun VerseLabelBackground(darkmode: MutableState<Boolean>,theme:MutableState<String>,index:Int){

    if (darkmode.value){

    }else{

    }

    // parseColor reads the color string in theme.value and throws IllegalArgumentException if the
    // string is not a valid color.
    Column(modifier= Modifier
            .fillMaxSize()
            .background(Color(android.graphics.Color.parseColor(theme.value)))
        ,verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {


        // The index is zero-based, so index 4 is shown as the label followed by " 5".
        Text(text =
        stringResource(
            R.string.label_verse) + ' '+ (index+1).toString() , fontSize = getNonScaledSp(
            size16), color = Color.White,fontFamily = FontFamily(Font(R.font.regular)), textAlign = TextAlign.Center)
    }
}
