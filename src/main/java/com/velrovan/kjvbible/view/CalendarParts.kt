package com.velrovan.kjvbible.view

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.velrovan.kjvbible.Entity.roomEntity.calendar_notes
import com.velrovan.kjvbible.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.api.ApiClient
import com.velrovan.kjvbible.viewModel.calendar_note_viewModel
import com.velrovan.kjvbible.viewModel.local_festival_storage_viewmodel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

// Calendar: the day cells, note cards, month cards and festival cards of sample_calendar.

private val selectedBlue = Color(0xFF4075CB)
private val pastGrey = Color(0xFFE6E4E4)

/** The date of day cell i (0 = the 1st) of the month shown, in year, as dayMonthYearFormat reads it. */
fun dayCellDate(i: Int, year: Int): String =
    String.format("%02d-%02d-%d", i + 1, calendar[Calendar.MONTH] + 1, year)

/** A day without a note: opens the note dialog empty, to add one. */
fun calendarAddNoteClick(i: Int, calendar_note: calendar_note_viewModel, festival_year: MutableState<Int>): () -> Unit = {
    dater = i + 1
    calendar_title.value = ""
    calendar_noter.value = ""
    alert_displayer.value = true
}

/** A day with a note: opens the note dialog with it, to read or edit it. */
fun calendarShowNoteClick(i: Int, calendar_note: calendar_note_viewModel, festival_year: MutableState<Int>): () -> Unit = {
    dater = i + 1
    calendar_title.value = calendar_note.gettitle(dater, month, festival_year.value)
    calendar_noter.value = calendar_note.getnote(dater, month, festival_year.value)
    alert_displayer.value = true
}

/** A long press on a day with a note: asks whether to delete it. */
fun calendarDeleteNoteClick(i: Int, calendar_note: calendar_note_viewModel, festival_year: MutableState<Int>): () -> Unit = {
    dater = i + 1
    SetDeleteTrue()
}

/**
 * One day cell of the month grid: the day's number, blue for today, a dot under a festival still
 * to come, and the notes icon on a day with a note (cal_value holds those days).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun calendarItem(
    i: Int, year: Int, daycount: Int, addClick: () -> Unit, festivalVisible: Boolean, monthcount: String,
    cal_value: List<Int>, currentdate: Date, todayDate: Date,
    festivalroomviewmodel: local_festival_storage_viewmodel, showClick: () -> Unit, deleteClick: () -> Unit
) {
    val hasNote = cal_value.contains(i + 1)
    val today = currentdate.time == todayDate.time
    val festival = festivalVisible && festivalroomviewmodel.getFestivals(monthcount, year)
        .any { it.date.toInt() == i + 1 }
    Column(
        modifier = Modifier
            .padding(2.dp)
            .fillMaxWidth()
            .height(44.dp)
            .background(if (today) selectedBlue else Color.White)
            .combinedClickable(
                onClick = if (hasNote) showClick else addClick,
                onLongClick = if (hasNote) deleteClick else null
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text((i + 1).toString(), color = if (today) Color.White else Color.Black)
        Row {
            if (festival) Box(Modifier.padding(1.dp).size(6.dp).background(Color.Red, CircleShape))
            if (hasNote) Image(painterResource(R.drawable.notes), null, Modifier.size(10.dp))
        }
    }
}

/** One saved note of the month in the notes tab: a tap opens it, the pen edits it, the bin deletes it. */
internal class CalendarItem(
    private val allValues: Ref.ObjectRef<ArrayList<calendar_notes>>,
    private val festivalYear: Ref.ObjectRef<MutableState<Int>>,
    private val calendarNote: Ref.ObjectRef<calendar_note_viewModel>,
    private val currentDate: Ref.ObjectRef<Date>
) {
    fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val note = allValues.element[index]
            Card(
                modifier = Modifier
                    .padding(5.dp)
                    .fillMaxWidth()
                    .clickable(onClick = CalendarNoteDetailsAction(allValues, index, festivalYear, calendarNote)),
                elevation = 4.dp
            ) {
                Column(Modifier.padding(8.dp)) {
                    Text("${note.date} ${note.month} ${note.year}", color = Color.Gray)
                    Text(note.title, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text(note.note, maxLines = 2, overflow = TextOverflow.Ellipsis)
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        Image(
                            painterResource(R.drawable.editpen), stringResource(R.string.label_edit),
                            Modifier.padding(4.dp).size(20.dp)
                                .clickable(onClick = CalendarNoteEditAction(allValues, index, festivalYear, calendarNote))
                        )
                        Image(
                            painterResource(R.drawable.alarm_deleteicon), stringResource(R.string.delete_note),
                            Modifier.padding(4.dp).size(20.dp).clickable(onClick = CalendarNoteDeleteAction(allValues, index))
                        )
                    }
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** One month of the month picker: past months grey, the month shown blue. */
@Composable
fun monthCard(
    festivalYear: Int, currentYearFormat: java.text.SimpleDateFormat, now: Long, index: Int,
    monthNumber: java.text.SimpleDateFormat, onSelect: () -> Unit
) {
    val thisYear = currentYearFormat.format(now).toInt()
    val past = festivalYear < thisYear || (festivalYear == thisYear && index < monthNumber.format(now).toInt() - 1)
    val selected = index == calendar[Calendar.MONTH]
    Card(
        modifier = Modifier.padding(7.dp).height(50.dp).clickable(onClick = onSelect),
        backgroundColor = if (past) pastGrey else if (selected) selectedBlue else Color.LightGray
    ) {
        Box(contentAlignment = Alignment.Center) {
            Text(monthlist[index], color = if (past) Color.Gray else if (selected) Color.White else Color.Black)
        }
    }
}

/** A festival's card: its title, day and short description; greyed once the day is past. */
@Composable
fun mobile_view_festival_content_Card(
    index: Int, festivals: ArrayList<newFestivalStorageClass>, currentdate: Date?,
    formatter: java.text.SimpleDateFormat, onClick: () -> Unit
) {
    val festival = festivals[index]
    val day = formatter.parse("${festival.date}-${festival.month}-${festival.year}")
    val past = currentdate != null && day != null && day.before(currentdate)
    Card(
        modifier = Modifier.padding(7.dp).fillMaxWidth().clickable(onClick = onClick),
        backgroundColor = if (past) pastGrey else Color.White,
        elevation = 4.dp
    ) {
        Column(Modifier.padding(10.dp)) {
            Text(festival.festivel_title, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text("${festival.date} ${monthlist[festival.month.toInt() - 1]} ${festival.year}", color = Color.Gray)
            Text(festival.festivel_short_description, maxLines = 3, overflow = TextOverflow.Ellipsis)
        }
    }
}

/** This month's festival card; a tap opens the festival popup. */
internal class FestivalGridItem(
    private val festivals: ArrayList<newFestivalStorageClass>,
    private val mainActivity: MainActivity,
    private val currentDate: Date
) {
    @Composable
    operator fun invoke(scope: androidx.compose.foundation.layout.BoxScope, index: Int) {
        mobile_view_festival_content_Card(index, festivals, currentDate, dayMonthYearFormat, FestivalCardClick(festivals, index, mainActivity))
    }
}

@Composable
fun WhiteSpaceBox(height: Dp) {
    Spacer(Modifier.fillMaxWidth().height(height).background(Color.White))
}

/** Shown in place of this month's festivals when the month has none. */
@Composable
fun SpecialDateScreen() {
    Text(
        stringResource(R.string.label_no_festivals), color = Color.Gray,
        modifier = Modifier.fillMaxWidth().padding(20.dp)
    )
}

private val festivalScope = MainScope()

/**
 * Keeps the festivals of the year festivalYear in Room: the first time a year is shown, they are
 * asked of the server and stored. Then the loader is hidden; when the server cannot be reached
 * the usual connection toast shows and nothing is stored, so the next visit asks again.
 */
fun roomhandler(mainActivity: MainActivity, festivalYear: MutableState<Int>, calendar: Calendar, apiLoader: MutableState<Boolean>, from: String) {
    val festivals = ViewModelProvider(mainActivity)[local_festival_storage_viewmodel::class.java]
    val year = festivalYear.value
    if (festivals.count(year) > 0) {
        apiLoader.value = false
        return
    }
    festivalScope.launch {
        try {
            festivals.insert(ApiClient.api(mainActivity).festivals(year).data.orEmpty().map {
                newFestivalStorageClass(it.id, it.version, "", it.title, "", it.description, it.description, it.day ?: "", it.month ?: "", year)
            })
        } catch (e: Exception) {
            utils.ToastMessage(mainActivity, "Please Check Your Internet Connection")
        }
        apiLoader.value = false
    }
}

/**
 * Asks the server for the festival's newest content; when its version is newer than the stored
 * one, the festival is stored anew and the open popup (and the details) show the new text.
 */
fun calendarContentUpdate(calendar_id: Int, version: Int, mainActivity: MainActivity) {
    val festivals = ViewModelProvider(mainActivity)[local_festival_storage_viewmodel::class.java]
    festivalScope.launch {
        val newest = try { ApiClient.api(mainActivity).festival(calendar_id).data?.firstOrNull() } catch (e: Exception) { null }
        if (newest == null || newest.version <= version) return@launch
        festivals.update(calendar_id, newest.version, newest.title, newest.description)
        festival_name = newest.title
        description = newest.description
        utils.festivalcontent = newest.description
    }
}

fun ShareText(context: Context, text: String, mainActivity: MainActivity) {
    val send = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text).setType("text/plain")
    mainActivity.startActivity(Intent.createChooser(send, null))
}

val IcShare: ImageVector = Icons.Default.Share

/** The festival's picture; festivals carry no picture, so the festival icon stands in. */
val imageSliderUrl: String get() = image

/** The festival pictures of data; with no image loader, each shows the festival icon. */
@Composable
fun image_slider(modifier: Modifier, data: List<String>, autoPlayEnabled: Boolean, onItemClick: (Int) -> Unit, circleIndicatorEnabled: Boolean) {
    Box(modifier.background(Color.White).clickable { onItemClick(0) }, contentAlignment = Alignment.Center) {
        Image(painterResource(R.drawable.festival), null, Modifier.size(120.dp), contentScale = ContentScale.Fit)
    }
}
