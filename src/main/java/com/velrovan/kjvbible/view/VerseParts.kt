package com.velrovan.kjvbible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.viewModel.Note_viewModel

// The names the note popup, the note alert and the colour row call.

/** The note field's text (the note popup reads it through this getter). */
fun getNote(): TextFieldValue = note

fun setColorforNoteUpdateIcon(color: Color) {
    colorforNoteUpdateIcon = color
}

/** The note popup's save button: saves or updates the typed note of the verse (NoteSaveClick). */
fun Save_Note(mainActivity: MainActivity, data: Int, verse: Int, darkmode: Boolean) =
    NoteSaveClick(mainActivity, mutableStateOf(verse), ViewModelProvider(mainActivity)[Note_viewModel::class.java], mutableStateOf(darkmode))()

/** The note popup's delete link: deletes the note of the verse (NoteDeleteClick). */
fun Delete_Note(context: MainActivity, book: Int, chaper: Int, verse: Int, darkmode: Boolean) =
    NoteDeleteClick(context, ViewModelProvider(context)[Note_viewModel::class.java], mutableStateOf(verse), mutableStateOf(darkmode))()

/** The colour row sends a signed-in user's highlight to the server like a note. */
fun SocialService_ApiStore(mainActivity: MainActivity, type: String, deviceId: String, platform: String, appName: String, note: String, color: String, versionId: String, book: String, chapter: String, verse: String, userId: String) =
    mainActivity.SocialService_ApiStore(type, deviceId, platform, appName, note, color, versionId, book, chapter, verse, userId)

/** One circle of the colour row; the verse's present colour carries a tick. */
@Composable
fun HighLightItem(index: Int, enabled: Boolean, onClick: () -> Unit, selected: String) {
    val colour = utils.color_popup_highlight!![index]
    Box(
        Modifier.padding(6.dp).size(utils.iconcircle.dp).background(Color(android.graphics.Color.parseColor(colour)), CircleShape)
            .border(1.dp, Color.Gray, CircleShape).semantics { contentDescription = "highlight $colour" }
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        if (selected.equals(colour, ignoreCase = true)) Icon(Icons.Default.Check, contentDescription = "selected", tint = Color.Black)
    }
}

/** The note alert's card under the message. */
@Composable
fun AlertCardContent(mainActivity: MainActivity) = Spacer(Modifier.fillMaxWidth().height(200.dp))
