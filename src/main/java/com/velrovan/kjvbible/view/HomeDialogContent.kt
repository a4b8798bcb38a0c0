/*
 * Lays out the body of a confirmation dialog as one column: an icon, a bold centered question, and
 * a row with an outlined and a filled button. The activity supplies the resources for the question
 * and is passed on to the click and content helpers, while statuebarColor only tints the filled
 * button. This composable keeps no state of its own, and what the buttons do is left to those
 * helpers.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp

@Composable
internal fun HomeDialogContent(mainActivity: MainActivity, statuebarColor: Int) {
        Column(
            Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty Spacer is sized by its padding on all sides, so 10.dp here gives a 20dp gap
            // and the 8.dp one below gives 16dp.
            Spacer(androidx.compose.ui.Modifier.padding(10.dp))
            Image(painterResource(R.drawable.playstoreicon), null, Modifier.size(50.dp))
            Spacer(androidx.compose.ui.Modifier.padding(8.dp))
            // The question joins three resource strings with single spaces and appends the
            // question mark with no space, in the form "<are_you_sure> <titlename> <app>?";
            // titlename comes through stringResource, the other two from the activity's resources.
            val labelText = mainActivity.resources.getString(R.string.are_you_sure) + " " +
                    stringResource(R.string.titlename) + " " + mainActivity.resources.getString(
                R.string.app
            ) +"?"
            Text(
                labelText,
                Modifier
                    .fillMaxWidth()
                    .padding(10.dp, 0.dp, 10.dp, 0.dp),
                color = Color.Black,
                fontSize = getNonScaledSp(14),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center)
            Spacer(androidx.compose.ui.Modifier.padding(10.dp))

            // Padding comes before fillMaxWidth, so the row spans the width less 7dp on each side,
            // and SpaceEvenly spreads the two buttons across that width.
            val icon_button_modifier = Modifier
                .padding(7.dp)
                .fillMaxWidth()
            Row(
                modifier = icon_button_modifier,
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                OutlinedButton(
                    onClick = {
                        homeOutlinedButtonClick()
                    },
                    modifier = Modifier,
                ) {
                    homeOutlinedButtonContent(mainActivity)
                }
                // Color(Int) reads statuebarColor as a packed ARGB value, so this button's
                // background is whatever color the caller passes.
                Button(
                    onClick = {
                        homeButtonClick(mainActivity)
                    },
                    modifier = Modifier,
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(statuebarColor)),
                ) {
                    homeButtonContent(mainActivity)
                }
            }
        }
}
