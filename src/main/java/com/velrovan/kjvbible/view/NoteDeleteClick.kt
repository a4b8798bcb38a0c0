/*
 * Deletes the note of the selected verse and updates the UI that depends on it. The local note is
 * removed through Note_viewModel. A remote delete is called only when a user id is stored. The
 * shared popup state is then switched, and the note icon's colour is worked out again from
 * NoteChecker and the dark mode flag.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.viewModel.Note_viewModel

class NoteDeleteClick(private val mainActivity: MainActivity, private val noter: Note_viewModel, private val verseIndex: MutableState<Int>, private val darkmode: MutableState<Boolean>
    ) : () -> Unit {
    override fun invoke() {
        notespopupText = mainActivity.resources.getString(R.string.note_deleted)
        adchanger.value = false
note = TextFieldValue("")
        // The note is found by three keys: utils.booknum, chapernum and the verse index.
        noter.deleteNote(utils.booknum.value, chapernum.value, verseIndex.value)


        // A null or empty stored user id skips the remote call, so signed-out use only changes
        // local data.
        if (!utils.sharedHelper.getString(mainActivity, utils.USER_ID).isNullOrEmpty()) {
            mainActivity.DeleteDatasApi(
                "3",
                utils.sharedHelper.getLong(mainActivity, "GLOBAL_APP_VERSION_ID").toString(),
                utils.booknum.value.toString(),
                chapernum.value.toString(),
                verseIndex.value.toString(),
                utils.sharedHelper.getString(mainActivity, utils.USER_ID)!!,
            )
        }

        // Both assignments run in order, so the state holds utils.closeCommonPopup first and ends
        // at utils.noteUpdate.
        commonpopupvariable.value = utils.closeCommonPopup
        commonpopupvariable.value = utils.noteUpdate

        // Red means NoteChecker still reports a note for this verse. Otherwise the colour is white
        // in dark mode and black in light mode.
        setColorforNoteUpdateIcon(if (noter.NoteChecker(
                utils.booknum.value,
                chapernum.value,
                verseIndex.value)) {
                        Color.Red
                    } else if (darkmode.value) {
                        Color.White
                    } else {
                        Color.Black
                    }
                )

        note = TextFieldValue("")

    }

}
