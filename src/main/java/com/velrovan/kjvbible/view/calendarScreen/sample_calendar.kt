/*
 * Draws a month calendar. Its month, day count and first weekday live in shared top-level state
 * (calendar, days, month, daystartwith), and its popups are switched by shared flags such as
 * popup, popupMode, alert_displayer and delete. On the first composition after calendarAppinfocall
 * is cleared, the shared calendar is reset to the current month and the year's festivals are
 * loaded through roomhandler, with a spinner shown while apiLoader is true. Each composition then
 * reads the month's festivals and notes from two view models, lays out the day grid, and draws the
 * selected tab and whichever popups have their flags set.
 */
package com.velrovan.kjvbible.view.calendarScreen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.Entity.roomEntity.calendar_notes
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.*
import com.velrovan.kjvbible.view.darkmode
import com.velrovan.kjvbible.view.theme
import com.velrovan.kjvbible.view.readingplans.gridItems
import com.velrovan.kjvbible.viewModel.calendar_note_viewModel
import com.velrovan.kjvbible.viewModel.local_festival_storage_viewmodel
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

/** False until the calendar has been set to this month on entering the screen. */
private var calendarAppinfocall = false

/**
 * Clearing the flag makes the next composition of the calendar reset it to the current month and
 * reload the year's festivals.
 */
fun setCalendarAppinfocall(value: Boolean) {
    calendarAppinfocall = value
}

/**
 * The calendar: the month's days (a tap adds or opens the day's note), then either the festivals
 * of the month and of the rest of the year, or the month's notes. The month and the year are
 * chosen in popups.
 */
fun sample_calendar(mainActivity: MainActivity, navController: NavHostController, composer: Composer, changed: Int) {
    // The content runs in the caller's composition through the Composer and change flags given
    // here.
    val content: @Composable () -> Unit = { calendarContent(mainActivity, navController) }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun calendarContent(mainActivity: MainActivity, navController: NavHostController) {
    // The app's colour: black in dark mode, else the theme colour.
    val statuebarColor = android.graphics.Color.parseColor(if (darkmode.value) "#000000" else theme.value)
    // The states are wrapped in remembered Ref holders, so the same holder and the state inside it
    // survive recomposition and can be handed as one object to the helpers below.
    val festivalYear = remember { Ref.ObjectRef<MutableState<Int>>().apply { element = mutableStateOf(0) } }
    val apiLoader = remember { Ref.ObjectRef<MutableState<Boolean>>().apply { element = mutableStateOf(false) } }
    // Both view models come from the activity's ViewModelProvider, so they are shared with any
    // other screen that asks the activity for the same class.
    val calendarNote = remember {
        Ref.ObjectRef<calendar_note_viewModel>().apply { element = ViewModelProvider(mainActivity)[calendar_note_viewModel::class.java] }
    }
    val festivalVm = remember { ViewModelProvider(mainActivity)[local_festival_storage_viewmodel::class.java] }
    // 0 shows the festival lists; any other value shows the month's notes grid.
    val selectedTab = remember { mutableStateOf(0) }
    // Today's date is formatted and then parsed with dayMonthYearFormat, so it keeps only the
    // fields that format holds; the !! throws if parse returns null.
    val currentDate = remember { Ref.ObjectRef<Date>().apply { element = dayMonthYearFormat.parse(dayMonthYearFormat.format(Date()))!! } }
    // The flag is set first, so later recompositions skip this block until
    // setCalendarAppinfocall(false) clears it.
    if (!calendarAppinfocall) {
        calendarAppinfocall = true
        calendar.timeInMillis = System.currentTimeMillis()
        // days is the last day's 0-based index: a 30-day month gives 29.
        days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - 1
        month = month_date.format(calendar.timeInMillis)
        // Moving to day 1 gives the weekday the month starts on; DAY_OF_WEEK counts Sunday as 1.
        calendar[Calendar.DAY_OF_MONTH] = 1
        daystartwith = calendar[Calendar.DAY_OF_WEEK]
        festivalYear.element.value = calendar[Calendar.YEAR]
        // The spinner flag is raised before roomhandler is called, and roomhandler gets that same
        // state along with the year state and the calendar.
        apiLoader.element.value = true
        roomhandler(mainActivity, festivalYear.element, calendar, apiLoader.element, "0")
    }
    BackHandler(onBack = CalendarSampleBackNavigation(navController))

    val year = festivalYear.element.value
    // Calendar.MONTH counts from 0, so March (2) becomes "3".
    val monthcount = (calendar[Calendar.MONTH] + 1).toString()
    // Both festival lists are fetched on every composition and copied into new lists.
    val festivals = ArrayList(festivalVm.getFestivals(monthcount, year))
    val festivalsOthers = ArrayList(festivalVm.getOtherFestivals(monthcount, year))
    // Reading these change counters subscribes this composable to them. A change therefore
    // triggers a recomposition, which reads the festivals and notes again.
    calendarNote.element.changes.intValue
    festivalVm.changes.intValue
    // Notes are looked up by the month's name held in month, plus the year, not by the month
    // number.
    val allValues = Ref.ObjectRef<ArrayList<calendar_notes>>().apply { element = ArrayList(calendarNote.element.getnotes(month, year)) }
    // The dates of the days that have a note, handed to every day cell.
    val noteDays = allValues.element.map { it.date }
    // The blank cells before day 1: a month starting on a Wednesday (DAY_OF_WEEK 4) gets 3.
    val offset = daystartwith - 1

    Column(Modifier.fillMaxSize().background(Color.White)) {
        TopAppBar(backgroundColor = Color(statuebarColor)) {
            Box(Modifier.fillMaxWidth().padding(10.dp)) {
                Icon(
                    Icons.Default.KeyboardArrowLeft, null, tint = Color.White,
                    modifier = Modifier.align(Alignment.CenterStart).clickable(onClick = CalendarSampleBackNavigation(navController))
                )
                Text(stringResource(R.string.label_calendar), Modifier.align(Alignment.Center), Color.White, fontWeight = FontWeight.Bold)
            }
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // CalendarTabsItem returns a LazyListScope extension, invoked here with this item's
            // scope.
            item { CalendarTabsItem(statuebarColor, selectedTab, mainActivity)(this) }
            item {
                Row(Modifier.fillMaxWidth().padding(10.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                    // Tapping the month name or the year opens its picker popup.
                    Text(month, Modifier.clickable(onClick = MonthPopupAction), fontWeight = FontWeight.Bold)
                    Text(year.toString(), Modifier.clickable(onClick = YearPopupAction), fontWeight = FontWeight.Bold)
                }
            }
            // Shown while the festival load started above is still flagged as running.
            if (apiLoader.element.value) item { CircularProgressIndicator() }
            // The grid holds offset blanks plus days + 1 day cells, in rows of 7. With offset 3
            // and days 29 that is 33 cells, and cell 3 is day index 0.
            gridItems(offset + days + 1, 7) { cell ->
                if (cell >= offset) {
                    with(GridItemContent(festivalYear.element, days, currentDate.element, monthcount, noteDays, festivalVm, calendarNote.element)) {
                        invoke(cell - offset)
                    }
                }
            }
            if (selectedTab.value == 0) {
                OtherFestivalsLazyContent(festivals, festivalsOthers, mainActivity, currentDate.element, statuebarColor)(this)
            } else {
                item {
                    // This grid scrolls vertically inside a LazyColumn, so it needs the bounded
                    // height that heightIn gives it.
                    LazyVerticalGrid(
                        GridCells.Fixed(2), Modifier.fillMaxWidth().heightIn(max = 2000.dp),
                        content = CalendarMonthGrid(allValues, festivalYear, calendarNote, currentDate)
                    )
                }
            }
        }
    }

    // popup is shared by both pickers; popupMode says which one is showing.
    if (popup.value && popupMode.value == "MonthOn") {
        Dialog(onDismissRequest = MonthPopupDismiss) {
            Card {
                val now = Ref.LongRef().apply { element = System.currentTimeMillis() }
                LazyVerticalGrid(GridCells.Fixed(3)) {
                    MonthPopupGridContent(year, current_year_format, now, month_number, festivalYear.element)
                }
            }
        }
    }
    if (popup.value && popupMode.value == "YearOn") {
        Dialog(onDismissRequest = CalendarGridYearOff) {
            Card { LazyVerticalGrid(GridCells.Fixed(3), content = CalendarYearGrid(festivalYear, apiLoader, mainActivity)) }
        }
    }
    // Both festival kinds share one popup and differ only in their dismiss action.
    if (popupfestival.value) festivalPopup(mainActivity, navController, statuebarColor, CalendarSampleDismissFestivalPopup)
    if (popupOtherFestival.value) festivalPopup(mainActivity, navController, statuebarColor, CalendarSampleDismissOtherFestivalPopup)
    // The note editor for day dater of the shown month; its fields show the shared calendar_title
    // and calendar_noter states.
    if (alert_displayer.value) {
        Dialog(onDismissRequest = SampleCalendarAlertDismiss) {
            Card {
                Column(Modifier.padding(12.dp)) {
                    Text("$dater $month $year", fontWeight = FontWeight.Bold)
                    OutlinedTextField(calendar_title.value, SampleCalendarTitleFilter, label = { Text(stringResource(R.string.label_title)) })
                    OutlinedTextField(calendar_noter.value, SampleCalendarNoterFilter, label = { Text(stringResource(R.string.label_note)) })
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        // Delete is offered only when a note already exists for that day, month
                        // and year.
                        if (calendarNote.element.check_note(dater, month, year)) {
                            OutlinedButton(onClick = SampleCalendarDeleteAction(calendarNote, festivalYear), Modifier.padding(5.dp)) {
                                Text(stringResource(R.string.delete_note))
                            }
                        }
                        Button(
                            onClick = SampleCalendarSaveAction(festivalYear, mainActivity, calendarNote), Modifier.padding(5.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color(statuebarColor))
                        ) { Text(stringResource(R.string.save), color = Color.White) }
                    }
                }
            }
        }
    }
    // The delete confirmation, drawn by CalendarSampleContent.
    if (delete.value) {
        Dialog(onDismissRequest = SampleCalendarDeleteDismiss) {
            Card { CalendarSampleContent(statuebarColor, calendarNote, festivalYear)() }
        }
    }
}

/** The festival chosen: name, date and description, with Close and Read more (its details screen). */
@Composable
private fun festivalPopup(mainActivity: MainActivity, navController: NavHostController, statuebarColor: Int, close: () -> Unit) {
    // The text comes from the shared festival_name, date and description values.
    Dialog(onDismissRequest = close) {
        Card {
            Column(Modifier.padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(festival_name, fontWeight = FontWeight.Bold)
                Text(date, color = Color.Gray)
                Text(description, Modifier.padding(vertical = 8.dp))
                Row {
                    OutlinedButton(onClick = close, Modifier.padding(5.dp)) { CloseButtonLabel(mainActivity)(this) }
                    // close() runs before the navigation, so the popup is dismissed first.
                    Button(
                        onClick = {
                            close()
                            navController.navigate(Screen.FestivalDetailsScreen.route)
                        },
                        Modifier.padding(5.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color(statuebarColor))
                    ) { FestivalPopupReadMoreButton(mainActivity) }
                }
            }
        }
    }
}

/** The details of the festival chosen on the calendar (see next). */
fun FestivalDetailsScreen(navController: NavHostController, mainActivity: MainActivity, composer: Composer, changed: Int) {
    // next draws the details; its back action pops this screen off the stack.
    val content: @Composable () -> Unit = { next(mainActivity, PopBackStackAction(navController)) }
    (content as (Composer, Int) -> Unit)(composer, changed)
}
