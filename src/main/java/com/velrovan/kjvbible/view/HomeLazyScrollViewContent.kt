/*
 * Lays out the popup body as three layers in a Box: an image at the top centre, a card pushed 70
 * dp down, and a column at the bottom with the copied-success label and a button. Later Box
 * children draw over earlier ones, so the card and the column sit above the image. The button
 * closes the popup through the shared popup state, using the same close action used elsewhere.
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
internal fun HomeLazyScrollViewContent(mainActivity: MainActivity, statuebarColor: Int) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {

        // Sized explicitly at 400 by 380 dp and centred at the top with a 10 dp gap. The Box has
        // no size modifier, so it takes its size from its children.
        imagechangeforAlert(
            modifier = Modifier.height(400.dp)
                .width(380.dp)
                .align(Alignment.TopCenter)
                .padding(top = 10.dp)
        )

        // The 70 dp top padding moves the card below the top of the image so that both show. The
        // card keeps the Box's default top-start alignment.
        Card(modifier = Modifier.padding(top = 70.dp)) {
            HomeLazyScrollViewCardContent(
                mainActivity = mainActivity,
            )
        }
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Full width with centred text, so the label stays centred across the column however
            // long the string resource is.
            Text(
                text = mainActivity.resources.getString(R.string.label_copied_successfully),
                modifier = Modifier.fillMaxWidth(),
                fontSize = utils.fontsizefortoppar.getNonScaledSp(),
                fontWeight = FontWeight.ExtraBold,
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center,
            )

            // Color(Int) reads statuebarColor as a packed ARGB value. onClick is given the close
            // action object itself, because it already is a () -> Unit.
            Button(
                onClick = HomeLazyScrollViewCloseAction,
                modifier = Modifier.height(70.dp)
                    .fillMaxWidth()
                    .padding(10.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(statuebarColor))
            ) {
                HomeLazyScrollViewButtonContent(
                    mainActivity = mainActivity,
                )
            }
        }
    }
}
