/*
 * Home's plan mode, used when Home is opened from a reading plan's day. HomePlanMode loads the
 * plan's view models and every reading for planId. rememberHomePlanMode builds it once, sets
 * versesarray and markasreadcolor from the reading at indexvalue, and then scrolls to that
 * reading. markPlanReading records a reading as read and raises showOnedayCompletedPopup or
 * plancompleted_all_home, which HomePlanPopups reads to draw its cards. All pieces share the
 * top-level indexvalue, planId and currentday, so the index must be set before any of them reads a
 * reading.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.view.readingplans.currentday
import com.velrovan.kjvbible.view.readingplans.planId
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.kjvbible.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar
import kotlin.jvm.internal.Ref

// Reading plans: Home's plan mode (Home opened from a plan's day shows the day bar, the plan's
// mark-as-read button and the day and plan completed popups).


internal object DayBarIcons {
    /** The day bar's previous icon. */
    val previousIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, null, tint = Color.White)
    }
}

/**
 * Draws the drawable with no content description, sized and placed only by the caller's modifier.
 */
@Composable
fun imagechangeforAlertJesus(modifier: Modifier) = Image(painterResource(R.drawable.jesus), null, modifier)

/**
 * Declared on MainActivity so getString resolves the plan_completed text against the activity.
 */
@Composable
fun MainActivity.alertCardContent() =
    Text(getString(R.string.plan_completed), Modifier.padding(12.dp), fontWeight = FontWeight.ExtraBold)

/**
 * The plan-mode mark-as-read button: marks the reading shown as read; when that completes the
 * plan it is recorded completed and the plan-completed popup shows, else when it completes the
 * day the day-completed popup.
 */
internal fun markPlanReading(
    daysDetails: Ref.ObjectRef<readingplans_daysdetails_and_status_viewmodel?>,
    versereader: Ref.ObjectRef<List<planday_activity>?>,
    markasreadcolor: MutableState<Color>,
    planDetails: Ref.ObjectRef<readingplanactivity_viewmodel?>
) {
    // The `!!` throws NullPointerException if the caller has not filled the view model refs, so
    // they must be set before the button can be clicked.
    val status = daysDetails.element!!
    // indexvalue must be a valid index into the readings list, or this throws
    // IndexOutOfBoundsException.
    val reading = versereader.element!![indexvalue.value]
    // The read is recorded before the checks below, so both checks already count this reading.
    status.updateReadActivity(planId, reading.day, reading.booknum, reading.chapternum, reading.versenum)
    markasreadcolor.value = Color.Green
    // The plan counts as complete when the number of rows from checkiftheAllplansAreCompleted
    // equals the number of readings in the plan. This check runs first, so the final reading of
    // the plan shows only the plan-completed popup, never the day popup as well.
    if (status.checkiftheAllplansAreCompleted(planId).size == planDetails.element!!.getplandayactivity_details(planId).size) {
        status.updatetoCompleteReading(planId, Calendar.getInstance().timeInMillis)
        plancompleted_all_home.value = true
    } else if (planDetails.element!!.getParticularPlanactivityandParticularday(planId, reading.day)
            .all { status.checkIftheVerseisRead(planId, it.day, it.booknum, it.chapternum, it.versenum) }
    ) {
        // Reached only when every reading of this reading's day is read, including the one
        // recorded above.
        showOnedayCompletedPopup.value = true
    }
}

/** The plan read on Home: its view models and all its readings, in order. */
internal class HomePlanMode(mainActivity: MainActivity) {
    /**
     * ViewModelProvider with the activity as owner returns the activity-scoped instances, so other
     * screens using the activity as owner share these view models.
     */
    val details = ViewModelProvider(mainActivity)[readingplanactivity_viewmodel::class.java]
    val status = ViewModelProvider(mainActivity)[readingplans_daysdetails_and_status_viewmodel::class.java]
    /**
     * Loaded once, for the planId current when the object is built; a later change of planId needs
     * a new HomePlanMode.
     */
    val readings = details.getplandayactivity_details(planId)

    fun isRead(reading: planday_activity) =
        status.checkIftheVerseisRead(planId, reading.day, reading.booknum, reading.chapternum, reading.versenum)
}

/** Plan mode on Home: the plan read there, its reading's verses highlighted and its read state shown. */
@Composable
internal fun rememberHomePlanMode(
    mainActivity: MainActivity,
    markasreadcolor: MutableState<Color>,
    verModel: verse_viewModel,
    pagerStateforlazycolumn: LazyListState
): HomePlanMode = remember {
    // remember has no keys, so this block runs once per composition of the call site, using
    // indexvalue as it was then.
    HomePlanMode(mainActivity).also { plan ->
        val reading = plan.readings[indexvalue.value]
        // A range such as "5-9" splits into ["5","9"], and a single verse "5" gives ["5"].
        versesarray.value = reading.versenum.split("-")
        markasreadcolor.value = if (plan.isRead(reading)) Color.Green else Color.White
    }
}.also { plan ->
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once when Home enters composition, so a later index change
        // does not re-run this scroll.
        val reading = plan.readings[indexvalue.value]
        val verses = ArrayList(verModel.getChapterVerses(reading.booknum.toInt(), reading.chapternum.toInt()).map { it.verse_num })
        scrollToSplitVerse(ref(pagerStateforlazycolumn), ref(plan.readings), ref(verses), ref(reading.versenum.split("-")))
    }
}

/** The day bar under Home's top bar: back to the reading plans, previous reading, "Day d (i of n)", next reading. */
@Composable
internal fun HomePlanDayBar(
    mainActivity: MainActivity,
    plan: HomePlanMode,
    markasreadcolor: MutableState<Color>,
    verModel: verse_viewModel,
    scope: CoroutineScope,
    pagerStateforlazycolumn: LazyListState,
    navController: NavController
) {
    // Keyed on indexvalue, so the day's readings reload after previous or next. The recomputation
    // happens at recomposition, after the click handler has already updated currentday.
    val dayReadings = remember(indexvalue.value) { plan.details.getParticularPlanactivityandParticularday(planId, currentday) }
    // theme.value must be a colour string that parseColor accepts, or IllegalArgumentException is
    // thrown.
    Row(
        Modifier.fillMaxWidth().background(Color(android.graphics.Color.parseColor(theme.value))),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = OpenReadingPlansAction(navController)) {
            Icon(Icons.AutoMirrored.Filled.List, mainActivity.getString(R.string.reading_plans), tint = Color.White)
        }
        // weight(1f) gives the day content all the width the reading plans icon leaves.
        Box(Modifier.weight(1f)) {
            // The action object is built and invoked at once. The remembered false flag survives
            // recomposition.
            DayBarContent(
                mainActivity, ref(plan.readings), ref(dayReadings), ref(plan.details), ref(markasreadcolor), ref(plan.status),
                ref(verModel), scope, ref(remember { mutableStateOf(false) }), ref(pagerStateforlazycolumn), navController
            )()
        }
    }
}

/** The day-completed and plan-completed popups over Home's verses. */
@Composable
internal fun HomePlanPopups(mainActivity: MainActivity, plan: HomePlanMode, statuebarColor: Int, navController: NavController) {
    // The scrim and card cover Home only while either popup flag is true.
    if (showOnedayCompletedPopup.value || plancompleted_all_home.value) {
        Box(Modifier.fillMaxSize().background(Color(0x66000000)).padding(16.dp), contentAlignment = Alignment.Center) {
            // When both flags are set, the plan-completed card wins.
            if (plancompleted_all_home.value) {
                HomeCompletionCard(mainActivity, statuebarColor, ref(plan.status), navController)
            } else {
                HomeCardContent(mainActivity, ref(plan.readings), statuebarColor, ref(plan.status), ref(plan.details), navController).Content()
            }
        }
    }
}
