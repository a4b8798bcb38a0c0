/*
 * Renders one tappable row of the book list for readName[index]: a color square, the book title,
 * an optional badge counting marks or notes, and, when utils.APPTYPE is not 2, a tile with the
 * chapter count. Whether this is the currently open book is decided by reading the saved book
 * number from utils.sharedHelper under utils.booknum_key, turning it into a name with
 * vm.element.getBookname, and comparing that name with readName[index].title. A match selects the
 * first of two hex colors, otherwise the second. The view models and list state arrive as
 * Ref.ObjectRef holders, so the row reads whatever each holder's element is at composition time.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.viewModel.BibleViewModel
import com.velrovan.kjvbible.viewModel.mark_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Draws one row for the book at readName[index].
 */
@Composable
fun ReadNameRow(
    index: Int,
    vm: Ref.ObjectRef<BibleViewModel>,
    mainActivity: MainActivity,
    verModel: Ref.ObjectRef<verse_viewModel>,
    scope: CoroutineScope,
    pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>,
    statuebarColor: Int,
    marker: Ref.ObjectRef<mark_viewModel>
) {
    Row(
        modifier = Modifier
            .padding(5.dp)
            .clickable {
                // The holders themselves are passed rather than their elements, so openBookClick
                // works with the same view models and list state this row reads from; a tap
                // anywhere on the row, padding excluded, triggers it.
                openBookClick(
                    index, vm, mainActivity,
                    verModel, scope, pagerStateforlazycolumn
                )
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The square has no content of its own, so its background color is its only signal of
        // whether this is the open book. The saved book number is read again on every
        // recomposition of the row.
        Card(
            modifier = Modifier
                .height(55.dp)
                .width(60.dp),
            shape = RoundedCornerShape(0.dp),
            backgroundColor = Color.LightGray,
            content = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Color(
                                android.graphics.Color.parseColor(
                                    if (vm.element.getBookname(
                                            utils.sharedHelper.getInt(
                                                mainActivity,
                                                utils.booknum_key
                                            )
                                        ) == readName[index].title
                                    ) "#FCC2D0" else "#C0FAF6"
                                )
                            )
                        )
                )
            }
        )
        // weight(1f) gives the title all the width the fixed-size cards leave over, which pushes
        // the badge and the chapter tile to the right edge. The smaller size 17 applies only when
        // APPTYPE is 2 on a non-tablet device; APPTYPE 2 on a tablet still gets 20.
        Text(
            text = readName[index].title,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .weight(1f)
                .padding(15.dp),
            fontSize = if (utils.APPTYPE == 2 && !utils.isTabDevice(mainActivity))
                getNonScaledSp(17)
            else
                getNonScaledSp(20),
            fontWeight = FontWeight.Bold,
            color = Color(statuebarColor)
        )

        // The badge is composed only when the mark count for this book's number is nonzero; with a
        // count of zero nothing is added, and the title keeps the extra width.
        if (marker.element.getCount(vm.element.getBookNum(readName[index].title)) != 0
        ) {
            /** count MARK/notes at right side **/
            val marknotecount = Ref.IntRef()
            // The count is looked up a second time here with the same book number and stored
            // together with the chapter total, so the badge reads "marks / chapters"; for example,
            // 3 marks in a 50-chapter book shows "3 / 50".
            marknotecount.element = marker.element.getCount(vm.element.getBookNum(readName[index].title))
            val chapterCount = Ref.IntRef()
            chapterCount.element = readName[index].chapter_count
            // The background follows darkmode.value, black in dark mode and white otherwise. The
            // 20dp end padding keeps the badge clear of the chapter tile, and the text shrinks
            // from 15 to 12 when APPTYPE is 2.
            Card(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(0.dp, 5.dp, 20.dp, 5.dp),
                shape = RoundedCornerShape(10.dp),
                backgroundColor = if (darkmode.value) Color.Black
                else Color.White,
                content = {

                    Row(verticalAlignment = Alignment.CenterVertically,
                        content = {
                            Text(
                                text = "${marknotecount.element} / ${chapterCount.element}",
                                textAlign = TextAlign.Start,
                                modifier = Modifier
                                    .padding(start = 2.dp, end = 5.dp),
                                fontSize = if (utils.APPTYPE == 2)
                                    getNonScaledSp(12)
                                else
                                    getNonScaledSp(15)
                            )
                            Image(painter = painterResource(id = R.drawable.mark),
                                contentDescription = "Mark",
                                modifier = Modifier
                                    .padding(end = 5.dp, start = 5.dp)
                                    .width(20.dp)
                                    .height(15.dp)
                            )
                        }
                    )
                }
            )
        }
        // When APPTYPE is 2 this tile is left out, so the badge, if shown, becomes the last item
        // in the row.
        if (utils.APPTYPE != 2) {
            // chapter count, highlighted when this book is the one currently open
            Card(
                modifier = Modifier
                    .height(55.dp)
                    .width(60.dp)
                    .padding(0.dp, 6.dp, 6.dp, 0.dp),
                shape = RoundedCornerShape(0.dp),
                backgroundColor = Color.LightGray,
                content = {
                    val bookcolor = if (vm.element.getBookname(
                            utils.sharedHelper.getInt(
                                mainActivity,
                                utils.booknum_key
                            )
                        ) == readName[index].title
                    ) {
                        "#FCC2D0"
                    } else "#C0FAF6"
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(10.dp))
                            .padding(2.dp)
                            .background(
                                Color(
                                    android.graphics.Color.parseColor(
                                        bookcolor
                                    )
                                )
                            ), contentAlignment = Alignment.TopStart,
                    ) {
                        // align(Alignment.Center) overrides the box's TopStart alignment, so the
                        // chapter count sits in the middle of the tile, which is clipped to
                        // rounded corners and padded by 2dp before the highlight color is drawn.
                        Text(
                            text = readName[index].chapter_count.toString(),
                            textAlign = TextAlign.Center,
                            modifier = Modifier.align(Alignment.Center),
                            fontSize = getNonScaledSp(20),
                            fontWeight = FontWeight.Bold,
                            color = Color.Black
                        )
                    }
                }
            )
        }
    }
}
