/*
 * Saves the typed note for the selected verse. It updates the stored note when NoteChecker finds
 * one and inserts a new NoteEntity when it doesn't. Each path also calls the matching server API,
 * but only when a user id is stored. After that it sets the popup message and popup state, clears
 * adchanger, and recolours the note icon. Input that is empty or only whitespace shows a toast
 * instead. The text field is cleared on every path.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import com.velrovan.kjvbible.Entity.roomEntity.NoteEntity
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.viewModel.Note_viewModel
import java.util.Calendar

class NoteSaveClick(private val mainActivity: MainActivity, private val verseIndex: MutableState<Int>, private val noter : Note_viewModel, private  val darkmode: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        // isBlank is also true for empty text, so this guard rejects whitespace-only input. For
        // example, "   " goes to the toast branch.
        if (note.text.isNotEmpty() && !note.text.isBlank()) {
            val cal = Calendar.getInstance()
            // The entity is built before the branch, but only the insert path uses it. It takes id
            // 0, the trimmed text, the current time in milliseconds and the result of
            // checkForInternet.
            val noteEntity = NoteEntity(
                0, utils.booknum.value, chapernum.value,
                verseIndex.value, note.text.trim(), cal.timeInMillis, checkForInternet(mainActivity)
            )
            // One note per verse key is kept: an existing note is overwritten rather than added a
            // second time.
            if (noter.NoteChecker(utils.booknum.value, chapernum.value, verseIndex.value)) {
                // The update takes a fresh timestamp from a new Calendar instance, not the one
                // held by noteEntity.
                noter.updateNote(utils.booknum.value, chapernum.value, verseIndex.value, note.text.trim(), Calendar.getInstance().timeInMillis)

                // Sync with the server only when a user id is stored
                if (!utils.sharedHelper.getString(mainActivity, utils.USER_ID).isNullOrEmpty()) {
                    // The server receives the app version id from shared storage, the book,
                    // chapter and verse as strings, the trimmed text and the user id.
                    mainActivity.updateNoteApi(
                                    utils.sharedHelper.getLong(mainActivity, "GLOBAL_APP_VERSION_ID").toString(),
                                    utils.booknum.value.toString(),
                                    chapernum.value.toString(),
                                    verseIndex.value.toString(),
                                    note.text.trim(),
                                    utils.sharedHelper.getString(mainActivity, utils.USER_ID)!!
                            )
                }

                notespopupText = mainActivity.resources.getString(R.string.notesupdated)
                // The state is set to close first and then to utils.noteUpdate, so the final value
                // is utils.noteUpdate.
                commonpopupvariable.value = utils.closeCommonPopup
                adchanger.value = false
                commonpopupvariable.value = utils.noteUpdate
                setColorforNoteUpdateIcon(
                    if (noter.NoteChecker(utils.booknum.value, chapernum.value, verseIndex.value)) {
                        Color.Red
                    } else if (darkmode.value) {
                        Color.White
                    } else {
                        Color.Black
                    }
                )

            } else {
                notespopupText = mainActivity.resources.getString(R.string.notesaved)
                noter.InsertNote(noteEntity)

                if (!utils.sharedHelper.getString(mainActivity, utils.USER_ID).isNullOrEmpty()) {
                    // The insert call sends "3", the device id, the string "android", the app
                    // name, the note text and an empty string, followed by the same version,
                    // location and user fields as the update call.
                    mainActivity.SocialService_ApiStore(
                        "3", utils.GetDevice_UDID(mainActivity),
                        "android",
                        mainActivity.resources.getString(R.string.app_name),
                        noteEntity.note,"",
                        utils.sharedHelper.getLong(mainActivity, "GLOBAL_APP_VERSION_ID").toString(),
                        utils.booknum.value.toString(),
                        chapernum.value.toString(),
                        verseIndex.value.toString(),
                        utils.sharedHelper.getString(mainActivity, utils.USER_ID)!!,
                    )
                }

                commonpopupvariable.value = utils.closeCommonPopup
                adchanger.value = false

                notespopupText = mainActivity.resources.getString(R.string.notesaved)
                commonpopupvariable.value = utils.noteUpdate
                setColorforNoteUpdateIcon(
                    if (noter.NoteChecker(utils.booknum.value, chapernum.value, verseIndex.value)) {
                        Color.Red
                    } else if (darkmode.value) {
                        Color.White
                    } else {
                        Color.Black
                    }
                )
            }

        } else {
            // Nothing is stored or sent in this case; only the toast is shown.
            utils.ToastMessage(
                mainActivity,
                mainActivity.resources.getString(R.string.please_enter_something)
            )
        }

        // Reached on both the save and the rejected paths, so the field is always empty
        // afterwards.
        note = TextFieldValue("")
    }
}
