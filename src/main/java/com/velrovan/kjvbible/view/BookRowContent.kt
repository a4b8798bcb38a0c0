/*
 * Draws one row of a book list: a cover card, the book's title in the given color, an optional
 * badge comparing its count from marker with its chapter count, and a right-hand card with the
 * chapter count. The right-hand card is tinted pink when this book is the one stored under
 * utils.booknum_key and cyan otherwise. Tapping anywhere on the row hands vm and index to
 * BookRowClick. The object is built with its dependencies and then drawn by calling it like a
 * function.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.viewModel.BibleViewModel
import com.velrovan.kjvbible.viewModel.mark_viewModel

/**
 * index must be a valid position in readName, because the title, chapter count and book-number
 * lookup all read readName[index].
 */
class BookRowContent(private val vm: BibleViewModel, private val index: Int,
                     private val statuebarColor: Int, private val marker: mark_viewModel,
                     private val mainActivity: MainActivity){
    @Composable
    operator fun invoke(){
        Row(
            modifier = Modifier.clickable { BookRowClick(vm,index)},
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {

            Card(modifier = Modifier
                .height(55.dp)
                .width(60.dp)
                .padding(start = 6.dp, top = 6.dp), shape = RoundedCornerShape(0.dp), backgroundColor = Color.LightGray) {
                // BookCoverContent follows the same build-then-invoke pattern as this class, so
                // the trailing () draws it inside the card.
                BookCoverContent(vm,mainActivity,index)()
            }
            val title = readName[index].title
            Text(
                text =  title,
                modifier = Modifier
                    .weight(1f)
                    .padding(15.dp),
                color = Color(statuebarColor),
                fontSize = getNonScaledSp(value = 20),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
            // The badge appears only for a non-zero count; the book title is mapped to its number
            // with vm.getBookNum, and the count is fetched again on the next line instead of
            // reusing this result.
            if(marker.getCount(vm.getBookNum(readName[index].title))!=0){
                val count = marker.getCount(vm.getBookNum(readName[index].title))
                val chapterCount = readName[index].chapter_count
                // The badge background is black in dark mode and white otherwise, read from
                // darkmode during composition.
                val l = if(darkmode.value){Color.Black}else{Color.White}
                Card(modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 5.dp, end = 20.dp, bottom = 5.dp), shape = RoundedCornerShape(10.dp), backgroundColor = l) {
                    BookCountContent(count, chapterCount)()
                }
            }

            // Selection is decided by name: the stored book number is turned into a name with
            // vm.getBookname and compared with this row's title, so a match gives "#FCC2D0" and
            // anything else "#C0FAF6".
            Card(modifier = Modifier
                .height(55.dp)
                .width(60.dp)
                .padding(top = 6.dp, end = 6.dp), shape = RoundedCornerShape(0.dp), backgroundColor = Color.LightGray) {

                // Highlight the book that is currently selected
                Box(modifier = Modifier
                    .fillMaxSize()
                    .clip(shape = RoundedCornerShape(10.dp))
                    .padding(2.dp)
                    .background(
                        Color(
                            android.graphics.Color
                                .parseColor(
                                    if (vm.getBookname(
                                            utils.sharedHelper.getInt(
                                                mainActivity,
                                                utils.booknum_key
                                            )
                                        ) == title
                                    )
                                        "#FCC2D0"
                                    else
                                        "#C0FAF6"
                                )
                        )
                    )
                    , contentAlignment = Alignment.TopStart
                ) {
                    // The same chapter count is centred in the card whether or not the row is
                    // highlighted.
                    Text(text = readName[index].chapter_count.toString(),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.Black,
                        fontSize = getNonScaledSp(20),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }

            }
        }

    }
}
