/*
 * Draws the day header of a reading plan: an optional previous arrow on the left, a centred day
 * label, and a right-hand button whose icon comes from HomeCheckIcon. Both click handlers are
 * action objects built from the same Ref holders, view models, coroutine scope and list state that
 * this class receives, so they read and change the same shared data. The current position comes
 * from the shared dayTaskIncrement and indexvalue states, so the bar redraws when those values
 * change.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController

import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.kjvbible.viewModel.verse_viewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

internal class DayBarContent(
    private val mainActivity: MainActivity,
    private val versereader: Ref.ObjectRef<List<planday_activity>>,
    private val getdataByDaybase: Ref.ObjectRef<List<planday_activity>>,
    private val readplanPlandetailsViewmodelObj: Ref.ObjectRef<readingplanactivity_viewmodel>,
    private val markasreadcolor: Ref.ObjectRef<MutableState<Color>>,
    private val readingplansDaysdetailsAndStatusViewmodelObj: Ref.ObjectRef<readingplans_daysdetails_and_status_viewmodel>,
    private val verModel: Ref.ObjectRef<verse_viewModel>,
    private val scope: CoroutineScope,
    private val loadinDialogAds: Ref.ObjectRef<MutableState<Boolean>>,
    private val pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // The previous button appears only after the first day task. When dayTaskIncrement is
            // 1, only the label and the right button are drawn.
            if (dayTaskIncrement.value != 1) {
                // A new PreviousPlanReadingAction is built on each recomposition and used directly
                // as the click callback.
                IconButton(modifier = Modifier.align(Alignment.CenterStart),
                    onClick = PreviousPlanReadingAction(
                        readplanPlandetailsViewmodelObj,
                        versereader,
                        markasreadcolor,
                        readingplansDaysdetailsAndStatusViewmodelObj,
                        verModel,
                        scope,
                        mainActivity,
                        loadinDialogAds,
                        pagerStateforlazycolumn
                    )) {
                    DayBarIcons.previousIcon()
                }
            }

            // The day falls back to "1" when versereader is null or empty. Otherwise it is the day
            // of the entry at indexvalue, which must be within range. The bracket shows the
            // position against the size of getdataByDaybase, which must not be null. For example,
            // task 2 in a five-entry list whose entry is day 3 gives "<day text> 3 (2 of 5) ",
            // keeping the trailing space.
            val dayLabel =
                "${mainActivity.getString(R.string.day)} ${if (versereader.element.isNullOrEmpty()) "1" else versereader.element!!.get(indexvalue.value).day} (${dayTaskIncrement.value} of ${getdataByDaybase.element!!.size}) "

            Text(
                dayLabel,
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = getNonScaledSp(18),
                fontWeight = FontWeight.ExtraBold,
                fontFamily = FontFamily(Font(R.font.regular))
            )

            // The right button is always shown. Its handler also gets navController and
            // getdataByDaybase, unlike the previous action.
            IconButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = HomeReadingPlanAction(
                    versereader,
                    getdataByDaybase,
                    readingplansDaysdetailsAndStatusViewmodelObj,
                    navController,
                    markasreadcolor,
                    verModel,
                    scope,
                    readplanPlandetailsViewmodelObj,
                    mainActivity,
                    loadinDialogAds,
                    pagerStateforlazycolumn
                )
            ) {
                // HomeCheckIcon is built from getdataByDaybase and invoked at once, so the icon it
                // draws can depend on that list.
                HomeCheckIcon(getdataByDaybase)()
            }

        }
    }
}
