/*
 * Builds a grid of twelve year cards, 2017 through 2028, for picking the calendar year. Tapping a
 * card moves the shared calendar to that year and recomputes the month globals from it. The tap
 * also flips the year popup, raises the loader flag and calls roomhandler for that year. Card and
 * text colours depend on the current year and on festivalYear, which the tap also updates.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import java.util.Calendar
import kotlin.jvm.internal.Ref

internal class CalendarYearGrid(
    private val festivalYear: Ref.ObjectRef<MutableState<Int>>,
    private val apiLoader: Ref.ObjectRef<MutableState<Boolean>>,
    private val mainActivity: MainActivity
) : Function1<LazyGridScope, Unit> {
    override operator fun invoke(lazyVerticalGrid: LazyGridScope) {
        // Twelve years are shown, starting at 2017
        lazyVerticalGrid.items(12) { index: Int ->
            val cardBackgroundColor: Color = if (current_year_format.format(
                    System.currentTimeMillis()
                ).compareTo((index + 2017).toString()) > 0
            ) {
                // Past years get a pale background. The check is a string comparison, so if the
                // formatted year is four digits, such as "2024", cards 2017 to 2023 compare lower
                // and are greyed. Those cards still respond to taps.
                Color(android.graphics.Color.parseColor("#E6E4E4"))
            } else {
                // The selected year is blue, and every later unselected year is light grey.
                if (index + 2017 ==
                    festivalYear.element!!.value
                ) Color(android.graphics.Color.parseColor("#4075CB")) else Color.LightGray
            }

            Card(
                modifier = Modifier
                    .padding(7.dp)
                    .clickable {
                        loaderLazyColumn = true
                        filterEnable = true
                        calendar[Calendar.YEAR] = index + 2017
                        // The year is set before the month length is read, so leap years count:
                        // February 2020 gives 29 - 1 = 28.
                        days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - 1
                        month = month_date.format(calendar.timeInMillis)
                        festivalYear.element!!.value = calendar[Calendar.YEAR]
                        // The day must be reset to 1 before DAY_OF_WEEK is read, so daystartwith
                        // is the weekday on which the month starts.
                        calendar[Calendar.DAY_OF_MONTH] = 1
                        daystartwith = calendar[Calendar.DAY_OF_WEEK]

                        // Update UI based on popupMode state
                        if (popupMode.value != "YearOn") {
                            popupMode.value = "YearOn"
                            popup.value = true
                        } else {
                            popupMode.value = "YearOff"
                            popup.value = false
                        }

                        // Set apiLoader and call roomhandler for the chosen year
                        apiLoader.element!!.value = true
                        // Passes the inner MutableState holders, not the Ref wrappers, along with
                        // the calendar just changed above.
                        roomhandler(
                            mainActivity,
                            festivalYear.element,
                            calendar,
                            apiLoader.element,
                            "1"
                        )
                    }
                    .height(71.dp)
                    .width(80.dp),
                backgroundColor = cardBackgroundColor
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = (index + 2017).toString(),
                        modifier = Modifier.align(Alignment.Center),
                        color = if (current_year_format.format(
                                System.currentTimeMillis()
                            ).compareTo((index + 2017).toString()) > 0
                        ) {
                            // Text colours pair with the backgrounds: light grey on past years,
                            // white on the blue selected card and black otherwise.
                            Color.LightGray
                        } else {
                            if (index + 2017 ==
                                festivalYear.element!!.value
                            ) Color.White else Color.Black
                        },
                        fontSize = utils.default_fontSize.getNonScaledSp(),
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
            }
        }
    }
}
