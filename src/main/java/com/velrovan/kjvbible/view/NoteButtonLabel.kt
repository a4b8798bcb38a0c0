/*
 * Renders the text of the note dialog's confirm button. It asks Note_viewModel.NoteChecker whether
 * a note exists for the current book, chapter and verse. It shows the "update" string when one
 * does and the "save" string when none does.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.nonScaledSp
import com.velrovan.kjvbible.viewModel.Note_viewModel

class NoteButtonLabel(
    private val noter: Note_viewModel, private val verseIndex: MutableState<Int>, private val mainActivity: MainActivity
) {

        @Composable
        operator fun invoke(rowScope: RowScope) {
            // The check reads verseIndex.value inside the composable, so a change to the selected
            // verse recomposes the label and runs NoteChecker again with the new key.
            val labelText = if (noter.NoteChecker(utils.booknum.value, chapernum.value, verseIndex.value)) {
                mainActivity.resources.getString(R.string.dialog_update)
            } else {
                mainActivity.resources.getString(R.string.save)
            }
            // The text is drawn white in the regular font resource, sized from
            // utils.fontsizefortoppar through nonScaledSp.
            Text(fontFamily = FontFamily(Font(R.font.regular)), fontSize = utils.fontsizefortoppar.nonScaledSp, color = Color.White, text = labelText)
        }
    }
