/*
 * Shows the plan chosen by the planId that openPlan sets: a header in its category's colour with
 * the back card and name, then a category and day-count line and the description. The rest depends
 * on the plan's status rows. With no rows, a start button starts the plan and reloads them. If any
 * row is marked completed, the completed content shows. Otherwise the readings are grouped into
 * day cards, with a check beside each marked reading, and tapping a day calls openPlanDay to open
 * Home at that day's first reading. The shared flag plancompleted_all is rewritten from the rows
 * on every composition.
 */
package com.velrovan.kjvbible.view.readingplans

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.LazyScrollCompletedContent
import com.velrovan.kjvbible.view.NavigateToVerseRead
import com.velrovan.kjvbible.view.plancompleted_all
import com.velrovan.kjvbible.view.theme
import com.velrovan.kjvbible.viewModel.BibleViewModel
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel

/**
 * The plan planId: its description and a start button; once started, its days with their readings
 * (a read one checked), a day opening Home in plan mode; once completed, the completed banner.
 */
@Composable
fun readingplandesc(mainActivity: MainActivity, navController: NavHostController) {
    // Only the first composition's provider matters, because the remember blocks below run once.
    val provider = ViewModelProvider(mainActivity)
    val details = remember { provider[readingplanactivity_viewmodel::class.java] }
    val status = remember { provider[readingplans_daysdetails_and_status_viewmodel::class.java] }
    val books = remember { provider[BibleViewModel::class.java] }
    // If getPlan gives null for planId, the screen returns and draws nothing.
    val plan = remember(planId) { details.getPlan(planId) } ?: return
    // The colour falls back to theme.value when no category matches. Because it is remembered per
    // planId, a later theme change does not update it.
    val color = remember(planId) { details.getCategories().firstOrNull { it.categoryId == plan.categoryId }?.categoryColor ?: theme.value }
    val readings = remember(planId) { details.getplandayactivity_details(planId) }
    // rows is state, so the start button's reassignment recomposes the screen into the day list.
    // Keying on planId reloads the rows for another plan.
    var rows by remember(planId) { mutableStateOf(status.getPlanStatus(planId)) }
    // The flag is set during composition, before the when below reads it, so it always matches the
    // current rows.
    plancompleted_all.value = rows.any { it.plan_completed == 1 }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Box(Modifier.fillMaxWidth().height(160.dp).background(parseColor(color))) {
            val back = stringResource(R.string.reading_plans_back)
            // The 40.dp box takes the click and carries the back label for accessibility, and the
            // back card singleton draws inside it.
            Box(Modifier.padding(12.dp).size(40.dp).clickable(onClick = NavigateToVerseRead(navController)).semantics { contentDescription = back }) {
                (ComposableSingletonsReadingplandescKt.backCard as @Composable () -> Unit)()
            }
            Text(
                plan.planName, Modifier.align(Alignment.BottomStart).padding(12.dp), color = Color.White,
                fontSize = getNonScaledSp(24), fontWeight = FontWeight.Bold
            )
        }
        // days_count is formatted with planDaysCount as its argument.
        Text("${plan.categoryTitle} · ${stringResource(R.string.days_count, plan.planDaysCount)}", Modifier.padding(12.dp), color = Color.Gray)
        Text(plan.planDescription, Modifier.padding(horizontal = 12.dp))
        when {
            // The empty check comes first, so a plan with no rows always shows the start button.
            // After startPlan stamps the current time, the rows are read again, and this
            // assignment triggers the recomposition.
            rows.isEmpty() -> Button(
                onClick = {
                    status.startPlan(plan, readings, System.currentTimeMillis())
                    rows = status.getPlanStatus(planId)
                },
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = parseColor(theme.value))
            ) { Text(stringResource(R.string.start_plan), color = Color.White) }
            // The completed content is built by calling LazyScrollCompletedContent and invoking
            // its result at once. The box gives it a fixed 260.dp height inside the scrolling
            // Column.
            plancompleted_all.value -> Box(Modifier.fillMaxWidth().height(260.dp)) { LazyScrollCompletedContent(theme, mainActivity, navController)() }
            else -> for ((day, dayReadings) in readings.groupBy { it.day }) {
                // groupBy keeps days in order of first appearance. For example, readings for days
                // 1, 1 and 2 make two cards. The click passes all the readings, and openPlanDay
                // looks up that day's first index.
                Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp).clickable { openPlanDay(navController, readings, day) }, elevation = 2.dp) {
                    Column(Modifier.padding(10.dp)) {
                        Text("${stringResource(R.string.day)} $day", fontWeight = FontWeight.Bold)
                        for (reading in dayReadings) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The chapter is shown as chapternum + 1, so a stored 0 appears as
                                // chapter 1. The verse number is shown as stored.
                                Text("${books.getBookname(reading.booknum.toInt())} ${reading.chapternum.toInt() + 1}:${reading.versenum}", Modifier.weight(1f))
                                // A reading is checked only if a row matches its day, book,
                                // chapter and verse and has isMark == 1. The rows are scanned once
                                // for each reading.
                                if (rows.any { it.planday == day && it.booknum == reading.booknum && it.chapternum == reading.chapternum && it.versenum == reading.versenum && it.isMark == 1 }) {
                                    Icon(Icons.Default.Check, null, tint = Color(0xFF4CAF50))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
