/*
 * Lays out the body of a confirmation dialog for deleting a calendar note: a centred prompt above
 * a row with a cancel button and a delete button. The constructor values serve only the delete
 * button. Its background colour comes from statuebarColor, and its click handler receives the note
 * view model and festival year holders. The click behaviour and the button labels live in
 * SampleCalendarDeleteCancel, SampleCalendarDeleteConfirm and CalendarDeleteButtonLabels, so this
 * class only arranges them.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.nonScaledSp
import com.velrovan.kjvbible.viewModel.calendar_note_viewModel
import kotlin.jvm.internal.Ref

/**
 * calendarNote and festivalYear are handed to the confirm handler as the Ref.ObjectRef wrappers
 * themselves, not as the elements they hold at construction.
 */
internal class CalendarSampleContent(
    private val statuebarColor: Int,
    private val calendarNote: Ref.ObjectRef<calendar_note_viewModel>,
    private val festivalYear: Ref.ObjectRef<MutableState<Int>>
) {
    @Composable
    operator fun invoke() {
        // SpaceEvenly spreads the prompt and the button row evenly down the column's height.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.label_do_you_want_delete_this_notes),
                modifier = Modifier.padding(start = 9.dp, end=9.dp),
                fontSize = utils.default_fontSize.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            )
            {
                // Cancel uses the shared SampleCalendarDeleteCancel object as its handler, so it
                // takes no state from this class.
                OutlinedButton(
                    modifier = Modifier
                        .padding(10.dp),
                    onClick = SampleCalendarDeleteCancel,
                    content = CalendarDeleteButtonLabels.cancelLabel,
                )
                // A new SampleCalendarDeleteConfirm is built each time this composes. The
                // background passes statuebarColor to Color(Int), which reads it as a packed ARGB
                // value.
                Button(
                    modifier = Modifier
                        .padding(10.dp),
                    onClick = SampleCalendarDeleteConfirm(
                        calendarNote,
                        festivalYear
                    ),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(statuebarColor)
                    ),
                    content = CalendarDeleteButtonLabels.deleteLabel
                )
            }
        }
    }
}
