package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState
import java.util.Calendar

/** Action for a month-grid card selection: moves the calendar to the chosen month and toggles the month popup. */
class MonthPopupSelectAction(
    private val index: Int,
    private val festivalYearState: MutableState<Int>
) : () -> Unit {
    override operator fun invoke() {
        loaderLazyColumn = true
        filterEnable = true
        calendar.set(Calendar.MONTH, index)
        // This is the actual maximum minus one: a 31-day month gives 30, and February in a leap
        // year gives 28.
        days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - 1

        month = month_date.format(calendar.timeInMillis)

        festivalYearState.value = calendar[Calendar.YEAR]

        // The day is reset to the 1st only after formatting, so daystartwith holds the weekday the
        // month opens on.
        calendar[Calendar.DAY_OF_MONTH] = 1
        daystartwith = calendar[Calendar.DAY_OF_WEEK]
        if (popupMode.value != "MonthOn") {
            popupMode.value = "MonthOn"
            popup.value = true
        } else {
            popupMode.value = "MonthOff"
            popup.value = false
        }
    }
}
