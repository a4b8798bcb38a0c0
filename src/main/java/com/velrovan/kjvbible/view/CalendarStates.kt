package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.velrovan.kjvbible.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Calendar: the shared states of the calendar screen (sample_calendar) and its pieces.

/** Month and year pickers: popup shows one, popupMode says which ("MonthOn", "YearOn", ...). */
val popup: MutableState<Boolean> = mutableStateOf(false)
val popupMode: MutableState<String> = mutableStateOf("")

/** The month shown: calendar stands on its first day once moved. */
val calendar: Calendar = Calendar.getInstance()
var month = ""
var days = 0
var daystartwith = 1
var loaderLazyColumn = false
var filterEnable = false

val monthlist = listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
val month_date = SimpleDateFormat("MMMM", Locale.ENGLISH)
val current_year_format = SimpleDateFormat("yyyy", Locale.ENGLISH)
val month_number = SimpleDateFormat("MM", Locale.ENGLISH)
val dayMonthYearFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)

/** The note dialog of the day dater, and the delete confirmation. */
var dater = 1
val alert_displayer: MutableState<Boolean> = mutableStateOf(false)
val calendar_noter: MutableState<String> = mutableStateOf("")
val calendar_title: MutableState<String> = mutableStateOf("")
val delete: MutableState<Boolean> = mutableStateOf(false)

/**
 * The festival chosen: popupfestival for this month's, popupOtherFestival for another month's. Its
 * name and description are states, so that an open popup shows a newer version fetched for it.
 */
val popupfestival: MutableState<Boolean> = mutableStateOf(false)
val popupOtherFestival: MutableState<Boolean> = mutableStateOf(false)
var image = ""
var festival_name by mutableStateOf("")
var buttoncolor = ""
var description by mutableStateOf("")
var date = ""
var updateApiCheckAndHit = 0
var festivalindexgetter = 0

val workSansBold = FontFamily(Font(R.font.regular, FontWeight.Bold))

/** Labels of the delete confirmation's Cancel and Delete buttons. */
object CalendarDeleteButtonLabels {
    val cancelLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.label_cancel), color = Color.Black) }
    val deleteLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.label_delete), color = Color.White) }
}
