/*
 * Shows the mass readings for one day, starting today, with arrows that move the day back or
 * forward. Readings come once from mass_readings.tsv, and each day shows those whose group equals
 * the weekday's name, so the same readings repeat every week.
 */
package com.velrovan.kjvbible.view.prayerbook

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.utils
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The readings of a day (asset mass_readings.tsv, grouped by weekday); arrows change the day. */
@Composable
fun MassReading(navController: NavHostController, mainActivity: MainActivity) {
    val readings = remember { loadPassages(mainActivity, "mass_readings.tsv") }
    // Plain remember, so leaving the screen resets the day to today.
    var date by remember { mutableStateOf(LocalDate.now()) }
    Column {
        ChurchTopBar(stringResource(R.string.church_mass_reading)) { navController.popBackStack() }
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            // minusDays and plusDays cross month and year ends, and the filter below re-runs with
            // the new weekday.
            IconButton(onClick = { date = date.minusDays(1) }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, stringResource(R.string.church_previous_day))
            }
            // The pattern prints the full weekday, day number, full month and year, in English
            // whatever the device locale.
            Text(
                date.format(DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy", Locale.ENGLISH)),
                fontSize = getNonScaledSp(utils.text_size_16)
            )
            IconButton(onClick = { date = date.plusDays(1) }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, stringResource(R.string.church_next_day))
            }
        }
        LazyColumn {
            // DayOfWeek.name is the upper-case English name, such as MONDAY, so the asset's group
            // column must match it exactly; a day with no match shows an empty list.
            items(readings.filter { it.group == date.dayOfWeek.name }) { PassageText(it) }
        }
    }
}
