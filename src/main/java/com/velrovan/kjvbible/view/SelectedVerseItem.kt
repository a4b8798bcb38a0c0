/*
 * Draws one verse row in nested layers. The outer Column's background shows the reading-plan
 * highlight or the theme background. The inner Box's background turns red for a bookmarked verse
 * and otherwise repeats the outer one. Inside are the verse text, coloured by any saved verse
 * colour, and in theme 3 a second verse line. A pin shows when the verse has a note. Bookmark,
 * note and colour are asked of their view models with the verse's book, chapter and verse numbers.
 * Global settings decide the branches: utils.readingplanScreenHandler, utils.APPTHEME and the dark
 * mode flag.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import com.velrovan.kjvbible.viewModel.verseColorSaver_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel

/**
 * Composable lambda that draws one verse row, the verse at 0-based position index in versevalue,
 * so it can be passed wherever a () -> Unit composable is expected. Displayed verse numbers and
 * reading-plan numbers are 1-based, so the code compares against index + 1 throughout.
 */
class SelectedVerseItem(
    private val darkmode: MutableState<Boolean>,
    private var versesvalue: List<String>,
    private val index: Int,
    private var listofverses: List<verse>,
    private var versevalue: List<verse>,
    private var bookmarkObj: Bookmark_viewModel,
    private var noter: Note_viewModel,
    private val vercolorChanger: verseColorSaver_viewModel,
    private val sliderPosition: MutableState<Float>,
    private val fonterFamily: MutableState<FontFamily>,
    private val fontSpacing: MutableState<Float>,
    private val lineheight: MutableState<Float>,
    private val mainActivity: MainActivity,
    private val padd: Modifier,
    private var versesecondvalue: List<eng_verse>,
    private val verseIndex: MutableState<Int>,
    private val verseContent: MutableState<String>,
    private val verModel: verse_viewModel
) : @Composable () -> Unit {


    /**
     * Runs on every recomposition. BookmarkChecker, NoteChecker, check and getColor are therefore
     * called again each time the row recomposes.
     */
    @Composable
    override fun invoke() {
        // The outermost background, which any inner layer that is not red or highlighted shows
        // through to.
        Column(
            modifier = Modifier
                .background(
                    // On the reading plan screen, verses inside the plan's range are highlighted
                    if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
                        // Off the reading-plan screen there is no highlight: black in dark mode,
                        // light grey otherwise.
                        Color(
                            if (darkmode.value) android.graphics.Color.parseColor("#000000")
                            else android.graphics.Color.parseColor("#f6f6f6")
                        )
                    } else {
                        // Exactly two entries are read as an inclusive range of 1-based verse
                        // numbers, and both ends must also fit within listofverses. For example,
                        // ["3","7"] with index 4 (verse 5) is highlighted. A plan listing exactly
                        // two separate verses, such as ["2","9"], is therefore treated as the
                        // range 2..9. Any other size is a membership test on the verse number as a
                        // string. toInt throws NumberFormatException for a non-numeric entry.
                        if (if (versesvalue.size == 2) {
                                (versesvalue[0].toInt() <= index + 1 && versesvalue[1].toInt() >= index + 1 && versesvalue[0].toInt() <= listofverses.size && versesvalue[1].toInt() <= listofverses.size)
                            } else {
                                (versesvalue.contains((index + 1).toString()))
                            }
                        ) {
                            // Light grey marks a verse inside the plan's reading on the
                            // reading-plan screen.
                            Color.LightGray
                        } else {
                            // The same theme background as off the plan screen, so verses outside
                            // the range look unchanged.
                            if (darkmode.value) Color(android.graphics.Color.parseColor("#000000"))
                            else Color(android.graphics.Color.parseColor("#f6f6f6"))
                        }
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The bookmark test comes first, so a bookmarked verse shows red even inside a plan
            // range. The size check keeps BookmarkChecker from indexing past the end of
            // versevalue.
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(top = 5.dp, bottom = 5.dp)
                    .fillMaxWidth()
                    .background(
                        if (versevalue.size > index && bookmarkObj.BookmarkChecker(
                                versevalue[index].book_num, versevalue[index].chapter_num,
                                versevalue[index].verse_num
                            )
                        ) {

                            // Red fills the box's padded area behind the verse text.
                            Color.Red
                        } else {

                            // Not bookmarked: the same choice as the outer Column, so the box
                            // blends with the row.
                            if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
                                Color(
                                    if (darkmode.value) android.graphics.Color.parseColor("#000000")
                                    else android.graphics.Color.parseColor("#f6f6f6")
                                )
                            } else {
                                // This repeats the outer Column's reading-plan test, so the inner
                                // box keeps the same highlight when the verse is not bookmarked.
                                if (if (versesvalue.size == 2) {
                                        (versesvalue[0].toInt() <= index + 1 && versesvalue[1].toInt() >= index + 1 && versesvalue[0].toInt() <= listofverses.size && versesvalue[1].toInt() <= listofverses.size)
                                    } else {
                                        (versesvalue.contains((index + 1).toString()))
                                    }
                                ) {
                                    // Matches the outer Column's light grey, so a highlighted
                                    // verse stays highlighted across the whole row.
                                    Color.LightGray
                                } else {
                                    // Theme background for a verse outside the plan range.
                                    if (darkmode.value) Color(android.graphics.Color.parseColor("#000000"))
                                    else Color(android.graphics.Color.parseColor("#f6f6f6"))
                                }
                            }
                        }
                    ), contentAlignment = Alignment.TopStart

            ) {
                // The verse text, the theme 3 second line and the pin sit in this column, which
                // has a 7dp start padding. Only the "Empty" test is guarded by a size check. The
                // verse content and colour lookups index versevalue directly, so index must be
                // below versevalue.size. Text direction is right to left only when the isarabic
                // resource is exactly the string "true".
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(start = 7.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                        // Null or empty content shows the literal "Empty" instead of a blank row.
                        Text(
                            text = if (versevalue.size > index && versevalue[index].content.isNullOrEmpty()) "Empty"
                            else {
                                // Theme 4 shows bare verse text. Other themes prefix the 1-based
                                // number, e.g. index 4 gives "5.In the beginning…".
                                if (utils.APPTHEME == 4) versevalue[index].content.toString() else "${index + 1}.${versevalue[index].content}"
                            },
                            modifier = padd,
                            color = Color(
                                android.graphics.Color.parseColor(
                                    if (vercolorChanger.check(
                                            versevalue[index].book_num,
                                            versevalue[index].chapter_num,
                                            versevalue[index].verse_num
                                        )
                                    ) {
                                        // check runs first, so getColor is only asked for verses
                                        // that have a saved colour. Its result goes to parseColor,
                                        // so it must be a colour string parseColor accepts, or
                                        // IllegalArgumentException is thrown.
                                        vercolorChanger.getColor(
                                            versevalue[index].book_num,
                                            versevalue[index].chapter_num,
                                            versevalue[index].verse_num
                                        )
                                    } else {
                                        // Without a saved colour, text is black in light mode and
                                        // white in dark mode, contrasting with the row background.
                                        if (!darkmode.value) {
                                            "#000000"
                                        } else {
                                            "#FFFFFF"
                                        }
                                    }
                                )
                            ),
                            fontSize = getNonScaledSp(sliderPosition.value.toInt()),
                            fontFamily = fonterFamily.value,
                            letterSpacing = getNonScaledSp(fontSpacing.value.toInt()),
                            textDecoration = TextDecoration.Underline,
                            textAlign = TextAlign.Justify,
                            lineHeight = getNonScaledSp(lineheight.value.toInt()),
                            style = TextStyle(
                                textDirection =
                                if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr
                            )
                        )

                    // Theme 3 adds a second verse text from versesecondvalue at the same index.
                    // Taken together, the nested checks mean it appears only when index is within
                    // that list and its content is non-null and non-empty.
                    if (utils.APPTHEME == 3) {
                        // For an empty list, size - 1 is -1, so even index 0 fails and no second
                        // line is drawn.
                        if (index <= versesecondvalue.size - 1) {
                            if (versesecondvalue.size > index) {
                                if (versesecondvalue.isNotEmpty()) {
                                    if (!versesecondvalue[index].content.isNullOrEmpty()) {
                                        // The second line uses the same size, spacing, line height
                                        // and font as the verse, without underline, in #bab5b5 in
                                        // both modes. getNonScaledSp gets each slider value
                                        // truncated by toInt, so 17.8 becomes 17.
                                        Text(
                                            text = if(versesecondvalue.size>index) {
                                                if(!versesecondvalue[index].content.isNullOrEmpty()) versesecondvalue[index].content.toString()
                                                else ""
                                            }else{
                                                  versesecondvalue[index].content.toString()
                                             },
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .background(
                                                    if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
                                                        // Same reading-plan highlight as the primary verse,
                                                        // so the secondary line's background matches the
                                                        // row.
                                                        Color(
                                                            if (darkmode.value) android.graphics.Color.parseColor("#000000")
                                                            else android.graphics.Color.parseColor("#f6f6f6")
                                                        )
                                                    } else {
                                                        // The third copy of the plan-range test, after the
                                                        // outer Column and the Box. A change to the range
                                                        // rule must be made in all three places, or parts of
                                                        // one row will disagree.
                                                        if (if (versesvalue.size == 2) {
                                                                (versesvalue[0].toInt() <= index + 1 && versesvalue[1].toInt() >= index + 1 && versesvalue[0].toInt() <= listofverses.size && versesvalue[1].toInt() <= listofverses.size)
                                                            } else {
                                                                (versesvalue.contains((index + 1).toString()))
                                                            }
                                                        ) {
                                                            // Keeps the second line light grey with the rest of
                                                            // the highlighted row.
                                                            Color.LightGray
                                                        } else {
                                                            // Theme background, the same as the primary verse
                                                            // outside the range.
                                                            Color(
                                                                android.graphics.Color.parseColor(
                                                                    if (darkmode.value) "#000000" else "#f6f6f6"
                                                                )
                                                            )
                                                        }
                                                    }
                                                )
                                                .padding(start = 6.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
                                            color = Color(android.graphics.Color.parseColor(if (darkmode.value) "#bab5b5" else "#bab5b5")),
                                            fontSize = getNonScaledSp(sliderPosition.value.toInt()),
                                            fontFamily = fonterFamily.value,
                                            letterSpacing = getNonScaledSp(fontSpacing.value.toInt()),
                                            textAlign = TextAlign.Justify,
                                            lineHeight = getNonScaledSp(lineheight.value.toInt())
                                        )
                                    }
                                }
                            }
                        }
                    }

                }

                // The pin appears only when a note exists for this verse. The size check keeps
                // NoteChecker from indexing past the end of versevalue.
                if (versevalue.size > index && noter.NoteChecker(
                        versevalue[index].book_num, versevalue[index].chapter_num,
                        versevalue[index].verse_num
                    )
                ) {
                    // A 15dp pin at the Box's top end. The click has no ripple (indication null)
                    // and uses the shared utils.interactionSource. It is handed the verse list,
                    // the index, the bookmark view model and the states that
                    // VerseImageClickHandler works on.
                    Image(painter = painterResource(id = R.drawable.pin),
                        contentDescription = "",
                        modifier = Modifier
                            .clickable(
                                interactionSource = utils.interactionSource,
                                indication = null,
                                onClick = VerseImageClickHandler(
                                    versevalue,
                                    index,
                                    bookmarkObj,
                                    verseIndex,
                                    verseContent,
                                    verModel
                                )
                            )
                            .size(15.dp)
                            .align(Alignment.TopEnd))
                }
            }


        }
    }

}
