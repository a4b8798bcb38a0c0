/*
 * Builds a fixed-size card with an image, a second card laid over it, two centred texts and a
 * full-width button, stacked top to bottom in one column. Every string comes from mainActivity's
 * resources, and the overlaid card's content comes from mainActivity.alertCardContent. The
 * caller's statuebarColor sets only the button background. The view model holder and navController
 * are not read here; they pass straight to the button's click handler.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel

import kotlin.jvm.internal.Ref

@Composable
fun HomeCompletionCard(
    mainActivity: MainActivity,
    statuebarColor: Int,
    readingplansViewModelRef: Ref.ObjectRef<readingplans_daysdetails_and_status_viewmodel>,
    navController: NavController,

    ) {

    // The outer card stays 555 by 450 dp whatever its content or the screen size, so content
    // taller than that is cut off.
    Card(
        modifier = Modifier
            .height(555.dp)
            .width(450.dp),
    ) {
        // The six dp padding applies on every side, so children get the card's width minus 12 dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A Box stacks its children in order, so the inner card drawn second sits on top of
            // the image, pushed 70 dp down.
            Box {
                // Alignment TopCenter is possible only inside the Box scope, and the 10 dp top
                // padding falls within the 400 dp height.
                imagechangeforAlertJesus(
                    Modifier
                        .height(400.dp)
                        .width(380.dp)
                        .align(Alignment.TopCenter)
                        .padding(top = 10.dp)
                )
                Card(
                    modifier = Modifier
                        .padding(top = 70.dp),
                ) {
                    mainActivity.alertCardContent()
                }
            }
            // Padding on an empty Spacer adds on both sides, so 10 dp gives a 20 dp gap.
            Spacer(
                Modifier.padding(10.dp)
            )
            // Color.Unspecified makes Text take its colour from the style or the surrounding
            // content colour.
            Text(
                text = mainActivity.resources.getString(R.string.congrats),
                color = Color.Unspecified,
                fontWeight = FontWeight.ExtraBold,
                fontSize = getNonScaledSp(22)
            )
            Spacer(Modifier.padding(5.dp))
            // With fillMaxWidth, TextAlign.Center centres every wrapped line across the full
            // column width.
            Text(
                text = mainActivity.resources.getString(R.string.you_have_completed_your_plan_successfully),
                modifier = Modifier.fillMaxWidth(),
                color = Color.Unspecified,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
            )
            Spacer(
                Modifier.padding(10.dp)
            )
            // HomeCompleteReadingAction is built during composition, again on every recomposition,
            // and becomes the click handler. The view model goes in still wrapped in its
            // holder. statuebarColor is read as a packed ARGB int.
            Button(
                onClick = HomeCompleteReadingAction(readingplansViewModelRef,navController) ,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 7.dp, end = 7.dp),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(statuebarColor)
                )) {
                // The label stays white whatever background colour statuebarColor gives.
                Text(
                    text = mainActivity.resources.getString(R.string.label_okay),
                    color = Color.White,
                    fontWeight = FontWeight.ExtraBold,
                    fontSize = getNonScaledSp(18)
                )
            }
            Spacer(
                Modifier.padding(10.dp)
            )
        }
    }

}
