/*
 * Draws one verse row of a scrolling chapter list with Jetpack Compose, picking the verse from
 * versevalue by its position index. The constructor holds every input, and invoke reads the
 * MutableState values while composing, so changes to dark mode, font, size, spacing, line height,
 * text colour or popup state redraw the row. The background is set in layers: the outer column,
 * and the optional second text, shade verses chosen by the reading plan in light grey, while the
 * inner box paints bookmarked verses red before anything else. When utils.APPTHEME is 3, an
 * English verse from versesecondvalue is shown under the main text. When Note_viewModel reports a
 * note for the verse, a pin image is drawn, and clicking it hands the list, index and verseIndex
 * to verseMarkClick.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.velrovan.kjvbible.Entity.roomEntity.eng_verse
import com.velrovan.kjvbible.Entity.roomEntity.verse
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.viewModel.Bookmark_viewModel
import com.velrovan.kjvbible.viewModel.Note_viewModel

/**
 * index is the zero-based position of this row in versevalue, and the numbers shown are index + 1.
 * listofverses is used only for its size, as an upper bound on the reading-plan range. versesvalue
 * holds verse numbers as decimal strings.
 */
class LazyScrollViewVerseItem(

    private val darkmode: MutableState<Boolean>,
    private val versesvalue: List<String>,
    private val index: Int,
    private val listofverses: List<verse>,
    private val bookmarkObj: Bookmark_viewModel,
    private val versevalue: List<verse>,
    private val noter: Note_viewModel,
    private val mainActivity: MainActivity,
    private val textBlinker: MutableState<Color>,
    private val sliderPosition: MutableState<Float>,
    private val fonterFamily: MutableState<FontFamily>,
    private val popUpState: MutableState<Int>,
    private val fontSpacing: MutableState<Float>,
    private val lineheight: MutableState<Float>,
    private val padd: Modifier,
    private val versesecondvalue: List<eng_verse>,
    private val verseIndex: MutableState<Int>

    ) {

    // Function to generate verse text based on theme
    private fun getVerseText(): String {
        // With APPTHEME 4 the bare content is shown. Otherwise the 1-based number and a dot come
        // first, so index 4 with content "Text" gives "5.Text". index must be below
        // versevalue.size, or the lookup throws IndexOutOfBoundsException.
        return if (utils.APPTHEME == 4) {
            versevalue[index].content.toString()
        } else {
            "${index + 1}.${versevalue[index].content}"
        }
    }

    /**
     * As an operator, invoke lets a caller build the item once and then call it like a composable
     * function, as item().
     */
    @Composable
    operator fun invoke( ) {
        // Off the reading-plan description route, the background is plain: black in dark mode and
        // #f6f6f6 otherwise. On that route, verses in the plan are shaded.
        Column(
            modifier = Modifier
                .background(
                    if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) Color(
                        android.graphics.Color.parseColor(if ((darkmode.value)) "#000000" else "#f6f6f6")
                    )
                    else run {
                        // A two-element versesvalue is an inclusive range of 1-based verse
                        // numbers. For example, ["3","7"] shades indexes 2 to 6, but only if both
                        // ends are at most listofverses.size. Any other size is treated as a list,
                        // so ["4"] shades only index 3. parseInt throws NumberFormatException on a
                        // non-numeric entry.
                        if (versesvalue.size == 2) Integer.parseInt(versesvalue[0]) <= index + 1 && Integer.parseInt(
                            versesvalue[1]
                        ) >= index + 1 &&
                                Integer.parseInt(versesvalue[0]) <= listofverses.size && Integer.parseInt(
                            versesvalue[1]
                        ) <= listofverses.size
                        else versesvalue.contains("${index + 1}")
                    }.let {
                        // A verse in the plan is shown in LightGray whether or not dark mode is
                        // on.
                        if (it) Color.LightGray else Color(
                            android.graphics.Color.parseColor(if ((darkmode.value)) "#000000" else "#f6f6f6")
                        )
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bookmark check comes first, so a bookmarked verse is red even inside a plan
            // range. The 5dp vertical padding lets the outer column's colour show above and below
            // the red.
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(top = 5.dp, bottom = 5.dp)
                    .fillMaxWidth()
                    .background(
                        if (bookmarkObj.BookmarkChecker(
                                versevalue[index].book_num,
                                versevalue[index].chapter_num,
                                versevalue[index].verse_num
                            )
                        ) Color.Red
                        else if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) Color(
                            android.graphics.Color.parseColor(if ((darkmode.value)) "#000000" else "#f6f6f6")
                        )
                        else run {
                            // This repeats the column's plan rule so that, when the verse has no
                            // bookmark, the box matches the column behind it.
                            if (versesvalue.size == 2) Integer.parseInt(versesvalue[0]) <= index + 1 && Integer.parseInt(
                                versesvalue[1]
                            ) >= index + 1 &&
                                    Integer.parseInt(versesvalue[0]) <= listofverses.size && Integer.parseInt(
                                versesvalue[1]
                            ) <= listofverses.size
                            else versesvalue.contains("${index + 1}")
                        }.let {
                            if (it) Color.LightGray else Color(
                                android.graphics.Color.parseColor(if ((darkmode.value)) "#000000" else "#f6f6f6")
                            )
                        }
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(start = 7.dp)
                ) {

                    // Null or empty content is replaced by the R.string.empty resource. Any other
                    // content goes through getVerseText for theme-dependent numbering.
                    val verseContent = if (versevalue.size > index) {
                        versevalue[index].content.let {
                            if (it.isNullOrEmpty()) mainActivity.resources.getString(R.string.empty)
                            else getVerseText()
                        }
                    } else {
                        getVerseText()
                    }
                    // Size, letter spacing and line height are stored as floats and cut to Int
                    // before getNonScaledSp, so a slider at 17.8 gives 17. The text is underlined
                    // whenever popUpState is nonzero. Direction is right-to-left only when the
                    // isarabic string resource is exactly "true".
                    Text(
                        text = verseContent,
                        modifier = padd,
                        color = textBlinker.value,
                        fontSize = sliderPosition.value.toInt().getNonScaledSp(),
                        fontFamily = fonterFamily.value,
                        letterSpacing = fontSpacing.value.toInt().getNonScaledSp(),
                        textDecoration =
                        if (popUpState.value != 0) TextDecoration.Underline
                        else TextDecoration.None,
                        textAlign = TextAlign.Justify,
                        lineHeight = lineheight.value.toInt().getNonScaledSp(),
                        style = TextStyle(
                            textDirection =
                            if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr

                        )
                    )
                    //showing english below the original versesData
                    if (utils.APPTHEME == 3)
                        // The English line is shown only if index is inside versesecondvalue, the
                        // list is not empty, and that entry's content is neither null nor empty.
                        // Otherwise nothing is added below the main text.
                        if (index <= versesecondvalue.size - 1)
                            if (versesecondvalue.isNotEmpty())
                                versesecondvalue[index].content?.let {
                                    if (it.isNotEmpty())
                                        // The English text uses the same font, size, spacing and
                                        // line height as the main verse, but in a fixed grey, with
                                        // no underline and no direction setting.
                                        Text(
                                            if (versesecondvalue.size > index) versesecondvalue[index].content.let {
                                                if (it.isNullOrEmpty()) "" else it.toString()
                                            }
                                            else versesecondvalue[index].content.toString(),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .background(
                                                    if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) Color(
                                                        android.graphics.Color.parseColor(if ((darkmode.value)) "#000000" else "#f6f6f6")
                                                    )
                                                    else run {
                                                        // This is the same plan-range test as the column and
                                                        // box use, so a shaded verse stays shaded under its
                                                        // English line.
                                                        if (versesvalue.size == 2) Integer.parseInt(versesvalue[0]) <= index + 1 && Integer.parseInt(
                                                            versesvalue[1]
                                                        ) >= index + 1 &&
                                                                Integer.parseInt(versesvalue[0]) <= listofverses.size && Integer.parseInt(
                                                            versesvalue[1]
                                                        ) <= listofverses.size
                                                        else versesvalue.contains("${index + 1}")
                                                    }.let {
                                                        // The dark-mode test is written the other way round
                                                        // here, but it picks the same colours as elsewhere:
                                                        // #f6f6f6 in light mode and #000000 in dark mode.
                                                        if (it) Color.LightGray else Color(
                                                            android.graphics.Color.parseColor(if ((!darkmode.value)) "#f6f6f6" else "#000000")
                                                        )
                                                    }
                                                )

                                                .padding(start = 6.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
                                            color = Color(
                                                android.graphics.Color.parseColor("#bab5b5")
                                            ),
                                            fontSize = (sliderPosition.value.toInt()).getNonScaledSp(),
                                            fontFamily = fonterFamily.value,
                                            letterSpacing = fontSpacing.value.toInt().getNonScaledSp(),
                                            lineHeight = lineheight.value.toInt().getNonScaledSp(),
                                            textAlign = TextAlign.Justify
                                        )

                                }
                }

                // The pin needs index to be inside versevalue and NoteChecker to be true for this
                // verse's book, chapter and verse numbers.
                if (versevalue.size > index) if (noter.NoteChecker(
                        versevalue[index].book_num,
                        versevalue[index].chapter_num,
                        versevalue[index].verse_num
                    )
                )
                    // The pin is drawn as a child of the Box and aligned to its top-end corner, so
                    // it sits over the verse text instead of taking space in the column. Its
                    // contentDescription is empty.
                    Image(
                        painter = painterResource(id = R.drawable.pin),
                        contentDescription = "",
                        modifier = Modifier
                            .size(utils.size15.dp)
                            .clickable {
                                // The click passes the whole list, this row's index and the shared
                                // verseIndex state, so verseMarkClick can find the noted verse and
                                // update the selection.
                                verseMarkClick(versevalue, index, verseIndex)
                            }.align(alignment = Alignment.TopEnd)
                    )
            }
        }
    }


}
