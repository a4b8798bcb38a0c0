/*
 * Renders a note popup for one verse: a heading with book, chapter and verse, the scrollable verse
 * text, an editable note field, a save button, a delete link shown only when a note exists, and a
 * dismiss link. It reads state from the MutableState and Ref holders passed to the constructor and
 * from shared values such as booknum and chapernum. Reads of the MutableState holders happen
 * during composition, so changing them recomposes the popup. Saving passes different arguments
 * depending on APPTYPE, and dismissing sets commonpopupvariable to closeCommonPopup, as
 * LazyScrollViewClosePopup does.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.utils.Companion.APPTYPE
import com.velrovan.kjvbible.view.utils.Companion.closeCommonPopup
import com.velrovan.kjvbible.view.utils.Companion.booknum
import com.velrovan.kjvbible.view.utils.Companion.fontsizefortoppar
import com.velrovan.kjvbible.view.utils.Companion.textcontent
import com.velrovan.kjvbible.viewModel.BibleViewModel
import com.velrovan.kjvbible.viewModel.Note_viewModel
import kotlin.jvm.internal.Ref

/**
 * The view models are reached through ObjectRef holders, so each composition uses whatever element
 * the holder has at that moment. statuebarColor is an ARGB Int that becomes the save button's
 * background through Color(Int).
 */
internal class NotePopupContent(
    private val bibleViewModels: Ref.ObjectRef<BibleViewModel>,
    private val verseIndex: MutableState<Int>,
    private val fonterFamily: MutableState<FontFamily>,
    private val statuebarColor: Int,
    private val noter: Ref.ObjectRef<Note_viewModel>,
    private val mainActivity: MainActivity,
    private val verseContent: MutableState<String>,
    private val darkmode: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center, // Align the column's children vertically
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Chapter and verse are stored zero-based and shown one-based. For example, chapernum
            // 2 and verseIndex 4 give "Name 3 : 5". When APPTYPE is 2 the chapter is replaced by
            // an empty string, which leaves two spaces before the colon.
            Text(
                text = "${bibleViewModels.element.getBookname(booknum.value)} ${if (APPTYPE == 2) "" else chapernum.value + 1} : ${verseIndex.value + 1}",
                modifier = Modifier.padding(10.dp),
                fontSize = getNonScaledSp(textcontent),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(
                    Font(R.font.regular)
                )
            )

            // The fixed 300dp height combined with verticalScroll lets a long verse scroll inside
            // its own box. This keeps the note field and buttons below it in place.
            Column(
                modifier = Modifier
                    .height(300.dp) // Fixed height
                    .padding(top = 6.dp, bottom = 6.dp)
                    .verticalScroll(rememberScrollState()), // Enable vertical scrolling
                verticalArrangement = Arrangement.Center, // Align the column's children vertically
                horizontalAlignment = Alignment.Start
            ) {
                // Text direction depends on the isarabic string resource. Only the exact value
                // "true" selects right-to-left, and any other value gives left-to-right.
                Text(
                    text = verseContent.value,
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 10.dp),
                    fontSize = getNonScaledSp(textcontent),
                    fontFamily = FontFamily(
                        Font(R.font.regular)
                    ),
                    textAlign = TextAlign.Justify,
                    style = TextStyle(
                        textDirection = if (mainActivity.getString(R.string.isarabic) == "true") {
                            TextDirection.Rtl
                        } else {
                            TextDirection.Ltr
                        }
                    )

                )
            }


            // The field takes its text from getNote() and writes each edit to note. Typed text
            // therefore appears only through what getNote() returns on the next recomposition.
            OutlinedTextField(
                value = getNote(),
                onValueChange = { note = it

                },
                modifier = Modifier
                    .height(150.dp)
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                textStyle = TextStyle(
                    fontSize = getNonScaledSp(fontsizefortoppar),
                    fontFamily = fonterFamily.value
                ),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = Color.Gray,
                    unfocusedBorderColor = Color.LightGray
                )
            )
            // Padding of 7dp on every side gives the Spacer a size of 14dp in each direction.
            Spacer(modifier = Modifier.padding(7.dp))
            // With APPTYPE 2 the second Save_Note argument is the fixed value 1; otherwise it is
            // currentdata.value. The button label is recomputed on every composition from
            // getNoteToSave for the current book, chapter and verse.
            Button(
                onClick = {
                    if (APPTYPE == 2) {
                        Save_Note(
                            mainActivity,
                            1,
                            verseIndex.value,
                            darkmode.value
                        )
                    } else {
                        Save_Note(
                            mainActivity,
                            currentdata.value,
                            verseIndex.value,
                            darkmode.value
                        )
                    }

                },
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(statuebarColor)),
                content = {
                    Text(
                        text = noter.element.getNoteToSave(
                            booknum.value,
                            chapernum.value,
                            verseIndex.value,
                            mainActivity
                        ),
                        fontSize = getNonScaledSp(fontsizefortoppar),
                        fontFamily = FontFamily(
                            Font(R.font.regular)
                        ),
                        color = Color.White,
                        textAlign = TextAlign.Center
                    )
                }
            )
            // NoteChecker runs again on each composition. The delete link therefore appears or
            // disappears as booknum, chapernum or verseIndex change.
            if (noter.element.NoteChecker(
                    booknum.value,
                    chapernum.value,
                    verseIndex.value
                )
            ) {
                Text(
                    text = mainActivity.resources.getString(R.string.delete_note),
                    modifier = Modifier
                        .padding(10.dp)
                        .clickable {
                            // Named arguments pass the same book, chapter and verse that
                            // NoteChecker just tested, together with the current dark mode flag.
                            Delete_Note(
                                context = mainActivity,
                                book = booknum.value,
                                chaper = chapernum.value,
                                verse = verseIndex.value,
                                darkmode = darkmode.value
                            )
                        },
                    color = Color.Red,
                    fontSize = getNonScaledSp(fontsizefortoppar),
                    fontFamily = FontFamily(
                        Font(R.font.regular)
                    )
                )

            }
            // The "not now" link closes the popup without saving, so any text typed into the field
            // is not passed to Save_Note.
            Text(
                text = mainActivity.resources.getString(R.string.not_now),
                modifier = Modifier
                    .padding(10.dp)
                    .clickable {
                        commonpopupvariable.value = closeCommonPopup
                    },
                fontSize = getNonScaledSp(fontsizefortoppar),
                fontFamily = FontFamily(
                    Font(R.font.regular)
                )
            )

        }
    }
}
