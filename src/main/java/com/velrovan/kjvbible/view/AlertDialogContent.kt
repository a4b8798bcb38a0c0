/*
 * Builds the body of an alert as a Box that stacks an image, a Card holding AlertCardContent, and
 * a bottom Column with the notespopupText message and a dismiss button. Later Box children draw
 * over earlier ones. So the card covers the image below its 70dp top offset, and the column sits
 * over both at the bottom.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp

@Composable
internal fun AlertDialogContent(
    mainActivity: MainActivity,
    statuebarColor: Int
) {
    // TopStart only applies to children without their own align modifier: the card takes it, while
    // the image and the column set their own.
    Box(
        Modifier, contentAlignment = Alignment.TopStart
    ) {
        imagechangeforAlert(
            Modifier
                .height(400.dp)
                .width(380.dp)
                .align(Alignment.TopCenter)
                .padding(top = 10.dp)
        )
        Card(
            modifier = Modifier.padding(top = 70.dp),
            content = { AlertCardContent(mainActivity) }
        )
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Color.Unspecified lets the text take its colour from the current content colour
            // rather than a fixed one. Its size matches DismissButtonText.
            Text(
                text = notespopupText,
                modifier = Modifier.fillMaxWidth(),
                color = Color.Unspecified,
                fontSize = utils.fontsizefortoppar.getNonScaledSp(),
                fontWeight = FontWeight.ExtraBold,
                fontFamily = FontFamily(
                    Font(R.font.regular)
                ),
                textAlign = TextAlign.Center
            )

            // Color(statuebarColor) reads the Int as packed ARGB, so the caller's value must carry
            // a non-zero alpha byte for the button to show.
            Button(
                onClick = DismissButtonOnClick,
                modifier = Modifier
                    .height(70.dp)
                    .fillMaxWidth()
                    .padding(10.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(statuebarColor)),
                content = { DismissButtonText(mainActivity) }
            )
        }
    }
}
