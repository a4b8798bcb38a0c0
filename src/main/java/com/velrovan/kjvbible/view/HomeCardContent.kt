/*
 * Draws a fixed-size card with an image, a message built from the current plan day, and one
 * button. The day number comes from the list in versereader at the position held by the shared
 * indexvalue state, so whatever sets indexvalue decides which day is shown. Pressing the button
 * runs a CompleteAndOpenPlanAction built from the two view-model holders and the nav controller.
 * The button's background is the status bar colour.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import kotlin.jvm.internal.Ref

/**
 * The Ref holders are read through .element when Content runs, so the card uses whatever list or
 * view model each holder contains at that moment.
 */
internal class HomeCardContent(
    private val mainActivity: MainActivity,
    private val versereader: Ref.ObjectRef<List<planday_activity>>,
    private val statuebarColor: Int,
    private val readingPlansViewModelRef: Ref.ObjectRef<readingplans_daysdetails_and_status_viewmodel>,
    private val readPlanDetailsViewModelRef: Ref.ObjectRef<readingplanactivity_viewmodel>,
    private val navController: NavController,
) {

    @Composable
    fun Content() {

        Card(
            modifier = Modifier
                .height(545.dp)
                .width(450.dp),
        ) {
            // Joins the day label, the day number and the completion message with single spaces.
            // For example, an entry whose day is 3 gives the middle part "3 ". indexvalue.value
            // must be a valid index into versereader.element, because List indexing throws on an
            // empty list or an out-of-range position.
            val staticText = mainActivity.resources.getString(R.string.day) + " " +
                    "${versereader.element[indexvalue.value].day} " +
                    "${mainActivity.resources.getString(R.string.Completed_proceed_to_next_day)}"
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(6.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.jesus), contentDescription = "",
                    modifier = Modifier
                        .height(360.dp)
                        .width(360.dp)

                )
                // A Spacer with padding(10.dp) on all sides takes 20dp in each direction, so each
                // of these gaps is 20dp tall.
                Spacer(modifier = Modifier.padding(10.dp))
                Text(
                    text = staticText, modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.padding(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // A new CompleteAndOpenPlanAction is made every time Content recomposes, and
                    // its invoke is the click handler. Color(Int) reads statuebarColor as a packed
                    // ARGB value.
                    Button(
                        onClick = CompleteAndOpenPlanAction(
                            readingPlansViewModelRef,
                            readPlanDetailsViewModelRef,
                            navController
                        )::invoke,
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(statuebarColor)
                        )
                    ) {
                        OkayButtonText(mainActivity)
                    }
                }
                Spacer(modifier = Modifier.padding(10.dp))
            }
        }
    }
}
