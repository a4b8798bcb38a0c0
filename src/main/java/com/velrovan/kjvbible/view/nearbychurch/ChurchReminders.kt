/*
 * Lists a saved church's reminders as times with edit and delete buttons, and opens a dialog to
 * add or change one. The DAO is called directly and the list is kept in plain state, so every
 * change re-queries the reminders to refresh the rows. Each reminder's alarm uses request code
 * REMINDER_CODE plus the reminder's id, and that code links saving, scheduling and cancelling. The
 * dialog is shown only while editing holds a reminder; a new one has id 0 and hour and minute -1.
 */
package com.velrovan.kjvbible.view.nearbychurch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.Entity.roomEntity.Church
import com.velrovan.kjvbible.Entity.roomEntity.ChurchReminder
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.databases.BibleDatabase
import com.velrovan.kjvbible.nonScaledSp
import com.velrovan.kjvbible.view.AlarmScreens.REMINDER_CODE
import com.velrovan.kjvbible.view.AlarmScreens.TimeFields
import com.velrovan.kjvbible.view.AlarmScreens.cancelAlarm
import com.velrovan.kjvbible.view.AlarmScreens.parseTime
import com.velrovan.kjvbible.view.AlarmScreens.scheduleAlarm
import com.velrovan.kjvbible.view.utils

/** The daily reminders of a saved church: rows with edit and delete, and a dialog to add or edit one. */
@Composable
internal fun ChurchReminders(mainActivity: MainActivity, church: Church) {
    val dao = BibleDatabase.getInstance(mainActivity).nearbyDao()
    // Read once on entry; later writes only show because each change below assigns a fresh query.
    var reminders by remember { mutableStateOf(dao.reminders(church.id)) }
    var editing by remember { mutableStateOf<ChurchReminder?>(null) }
    Text("Reminders", Modifier.padding(top = 16.dp), fontWeight = FontWeight.Bold, fontSize = utils.text_size_16.nonScaledSp)
    reminders.forEach { reminder ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Zero-padded, so hour 7 and minute 5 show as 07:05.
            Text("%02d:%02d".format(reminder.hour, reminder.minute), Modifier.weight(1f))
            IconButton({ editing = reminder }, Modifier.semantics { contentDescription = "Edit reminder" },
                content = ComposableSingletonsReminder.editIcon)
            IconButton({
                // The alarm is cancelled before the row goes, since its request code comes from
                // the reminder's id.
                cancelAlarm(mainActivity, REMINDER_CODE + reminder.id)
                dao.deleteReminder(reminder)
                reminders = dao.reminders(church.id)
            }, Modifier.semantics { contentDescription = "Delete reminder" }, content = ComposableSingletonsReminder.deleteIcon)
        }
    }
    // Id 0 gives the dialog its add title; an hour and minute of -1 leave its fields empty.
    Button(onClick = { editing = ChurchReminder(0, church.id, -1, -1) }) { Text("Add reminder") }
    // Returns early so the dialog composes only while a reminder is open.
    val open = editing ?: return
    // Keyed on the open reminder so the fields reset when another one is opened; a reminder at
    // 7:05 fills them as 7 and 05.
    val hour = remember(open) { mutableStateOf(if (open.hour < 0) "" else open.hour.toString()) }
    val minute = remember(open) { mutableStateOf(if (open.minute < 0) "" else "%02d".format(open.minute)) }
    AlertDialog(
        onDismissRequest = { editing = null },
        title = { Text(if (open.id == 0) "Add reminder" else "Edit reminder") },
        text = { Column { TimeFields(hour, minute) } },
        confirmButton = {
            TextButton(onClick = {
                val time = parseTime(hour.value, minute.value)
                if (time == null) utils.ToastMessage(mainActivity, "Enter a time from 00:00 to 23:59")
                else {
                    // The saved row's id, turned to Int, makes the alarm's request code, the same
                    // code that delete cancels.
                    val id = dao.saveReminder(open.copy(hour = time.first, minute = time.second)).toInt()
                    scheduleAlarm(mainActivity, REMINDER_CODE + id, time.first, time.second)
                    editing = null
                    reminders = dao.reminders(church.id)
                }
            }) { ComposableSingletonsReminder.confirmLabel() }
        }
    )
}
