/*
 * Draws one verse row of a scrolling chapter list as a Compose element, picking its backgrounds,
 * text colours and overlays from shared state. The class keeps the row position, the verse lists,
 * the view models and the display settings held in MutableState. Calling it draws a column that
 * holds a box, and the box stacks the verse text, an optional second-language line and a pin
 * image. A background is chosen in layers: a bookmark check first, then a reading-plan highlight
 * when the reading-plan description route is active, then a plain dark or light fill. Because
 * invoke reads each MutableState value, the row recomposes when darkmode or a font setting
 * changes.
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
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.Entity.roomEntity.eng_verse
import com.velrovan.kjvbible.Entity.roomEntity.verse
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.utils.Companion.APPTHEME
import com.velrovan.kjvbible.view.utils.Companion.interactionSource
import com.velrovan.kjvbible.view.utils.Companion.readingplanScreenHandler
import com.velrovan.kjvbible.viewModel.Bookmark_viewModel
import com.velrovan.kjvbible.viewModel.Note_viewModel
import com.velrovan.kjvbible.viewModel.verseColorSaver_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel

/**
 * index is the zero-based row position, and the verse number shown or matched is index + 1.
 * versesvalue holds the reading-plan selection as strings. versevalue supplies the content and
 * book, chapter and verse keys for the row. listofverses is used only as a bound on the plan
 * selection. versesecondvalue is a parallel list shown under theme 3. vercolorChanger supplies a
 * saved text colour per verse, used in place of the default black or white.
 */
class HomeLazyScrollViewItem(
    private val darkmode:MutableState<Boolean>,
    private val versesvalue:List<String>,
    private val index:Int,
    private val listofverses:List<verse>,
    private val versevalue:List<verse>,
    private val bookmarkObj: Bookmark_viewModel,
    private val noter: Note_viewModel,
    private val sliderPosition: MutableState<Float>,
    private val vercolorChanger: verseColorSaver_viewModel,
    private val fonterFamily: MutableState<FontFamily>,
    private val fontSpacing: MutableState<Float>,
    private val lineheight: MutableState<Float>,
    private val mainActivity: MainActivity,
    private val padd: Modifier,
    private val versesecondvalue:List<eng_verse>,
    private val verseIndex:MutableState<Int>,
    private val verseContent:MutableState<String>,
    private val verModel: verse_viewModel
) {
    @Composable
    operator fun invoke(){
        Column(modifier = Modifier.background(
            color = if (readingplanScreenHandler == Screen.readingplansdesc.route) {
                // A two-element selection is an inclusive range of verse numbers. For example,
                // with ["3","7"] and index 4, verse 5 is inside the range. It is highlighted only
                // if both ends are at most listofverses.size, so with six verses the end 7 fails
                // and no row of that range is grey. Each entry is parsed with toInt, so the
                // strings must be plain integers.
                if (versesvalue.size == 2) {
                    if (versesvalue[0].toInt() <= index + 1 && versesvalue[1].toInt() >= index + 1 && versesvalue[0].toInt() <= listofverses.size && versesvalue[1].toInt() <= listofverses.size)
                        Color.LightGray else
                        Color(android.graphics.Color.parseColor(if (darkmode.value) "#000000" else "#f6f6f6"))
                } else {
                    // Any other size is treated as a list of individual verse numbers matched as
                    // strings. For example, ["2","5","9"] highlights index 4 because "5" is
                    // present. A one-entry list also takes this path, and an empty list highlights
                    // nothing.
                    if (versesvalue.contains((index + 1).toString())) Color.LightGray else
                        Color(android.graphics.Color.parseColor(if (darkmode.value) "#000000" else "#f6f6f6"))
                }
            } else Color(android.graphics.Color.parseColor(if (darkmode.value) "#000000" else "#f6f6f6"))
        ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){

            // The box paints over the column, and a bookmarked verse turns red ahead of any
            // reading-plan grey. BookmarkChecker runs only when versevalue has an entry at index.
            Box(modifier = Modifier
                .wrapContentHeight()
                .padding(top = 5.dp, bottom = 5.dp)
                .fillMaxWidth()
                .background(
                    color = if (versevalue.size>index && bookmarkObj.BookmarkChecker(
                            versevalue[index].book_num,
                            versevalue[index].chapter_num,
                            versevalue[index].verse_num
                        )) Color.Red else
                        if (readingplanScreenHandler == Screen.readingplansdesc.route)
                            if (versesvalue.size == 2) {
                                // The reading-plan tests repeat the column's, so a row that is not
                                // bookmarked shows the same fill as the column behind its padding.
                                if (versesvalue[0].toInt() <= index + 1 && versesvalue[1].toInt() >= index + 1 && versesvalue[0].toInt() <= listofverses.size && versesvalue[1].toInt() <= listofverses.size) Color.LightGray else
                                    if (darkmode.value) Color(android.graphics.Color.parseColor("#000000")) else Color(
                                        android.graphics.Color.parseColor("#f6f6f6"))
                            } else {
                                if (versesvalue.contains((index + 1).toString())) Color.LightGray else if (darkmode.value) Color(android.graphics.Color.parseColor("#000000")) else Color(
                                    android.graphics.Color.parseColor("#f6f6f6"))
                            }
                        else Color(android.graphics.Color.parseColor(if (darkmode.value) "#000000" else "#f6f6f6"))),contentAlignment = Alignment.TopStart){

                // Main content
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(start = 7.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {

                    // A missing, null or empty verse shows "Empty". Theme 4 drops the number
                    // prefix; the others show index+1 first, so index 0 renders as "1.<content>".
                    Text(
                        text = if (versevalue.size <= index || versevalue[index].content.isNullOrEmpty()) "Empty" else if (APPTHEME == 4) "${versevalue[index].content}" else "${index + 1}.${versevalue[index].content}",
                        modifier = padd,
                        color = Color(android.graphics.Color.parseColor(if (versevalue.size > index && vercolorChanger.check(
                                versevalue[index].book_num,
                                versevalue[index].chapter_num,
                                versevalue[index].verse_num
                            )
                        ) vercolorChanger.getColor(
                            versevalue[index].book_num,
                            versevalue[index].chapter_num,
                            versevalue[index].verse_num
                        ) else if (!darkmode.value) "#000000" else "#FFFFFF")),
                        fontSize = sliderPosition.value.toInt().getNonScaledSp(),
                        textAlign = TextAlign.Justify,
                        fontFamily = fonterFamily.value,
                        letterSpacing = fontSpacing.value.toInt().getNonScaledSp(),
                        lineHeight = lineheight.value.toInt().getNonScaledSp(),
                        style = TextStyle(textDirection = if (mainActivity.getString(R.string.isarabic) == "true") {
                            // Direction follows a string resource compared with the literal
                            // "true", so any other value, including an empty one, gives
                            // left-to-right.
                            TextDirection.Rtl
                        } else {
                            TextDirection.Ltr
                        })
                    )

                    // Only theme 3 adds a second line under the verse. It comes from
                    // versesecondvalue at the same index and is drawn in a fixed grey whatever the
                    // dark mode.
                    if (APPTHEME == 3) {
                        // The line is drawn only when versesecondvalue has an entry at index with
                        // non-empty content. Otherwise the else branch yields Unit and nothing
                        // takes its place.
                        if (index <= versesecondvalue.size-1 && versesecondvalue.size>index && versesecondvalue.isNotEmpty() && !versesecondvalue[index].content.isNullOrEmpty())
                            // This line sets its own background with the reading-plan and
                            // dark-mode rules but no bookmark check. Inside a bookmarked row, the
                            // red stays visible around the verse text, while this line's area
                            // shows grey or the plain fill.
                            Text(
                                text = if (versesecondvalue.size>index) versesecondvalue[index].content ?: "" else versesecondvalue[index].content ?: "",
                                modifier = Modifier.fillMaxWidth().background(
                                    if (readingplanScreenHandler == Screen.readingplansdesc.route)
                                        if (versesvalue.size == 2) {
                                            if (versesvalue[0].toInt() <= index + 1 && versesvalue[1].toInt() >= index + 1 && versesvalue[0].toInt() <= listofverses.size && versesvalue[1].toInt() <= listofverses.size) Color.LightGray else
                                                if (darkmode.value) Color(android.graphics.Color.parseColor("#000000")) else Color(
                                                    android.graphics.Color.parseColor("#f6f6f6"))
                                        } else {
                                            if (versesvalue.contains((index + 1).toString())) Color.LightGray else if (darkmode.value) Color(android.graphics.Color.parseColor("#000000")) else Color(
                                                android.graphics.Color.parseColor("#f6f6f6"))
                                        }
                                    else Color(android.graphics.Color.parseColor(if (darkmode.value) "#000000" else "#f6f6f6"))).padding(start = 6.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
                                color = Color(android.graphics.Color.parseColor("#bab5b5")),
                                fontSize = sliderPosition.value.toInt().getNonScaledSp(),
                                textAlign = TextAlign.Justify,
                                fontFamily = fonterFamily.value,
                                letterSpacing = fontSpacing.value.toInt().getNonScaledSp(),
                                lineHeight = lineheight.value.toInt().getNonScaledSp()
                            ) else Unit
                    }
                }

                // Pin icon overlay if note exists
                if (versevalue.size > index && noter.NoteChecker(
                        versevalue[index].book_num,
                        versevalue[index].chapter_num,
                        versevalue[index].verse_num
                    )
                ) {
                    // The pin appears only when Note_viewModel reports a note for this verse's
                    // book, chapter and verse. It sits at the box's top end, drawn over the text.
                    // The value built from the verse list, the index and the verseIndex and
                    // verseContent states is passed as the click handler. The shared
                    // interactionSource is used, and a null indication means no ripple shows when
                    // it is tapped.
                    Image(
                        painter = painterResource(id = R.drawable.pin),
                        contentDescription = "",
                        modifier = Modifier
                            .size(15.dp)
                            .clickable(
                                onClick = HomeLazyScrollViewVerseClick(versevalue,index,verseIndex,verseContent,verModel),
                                interactionSource = interactionSource,
                                indication = null)
                            .align(Alignment.TopEnd)
                    )
                }
            }

        }
    }

}
