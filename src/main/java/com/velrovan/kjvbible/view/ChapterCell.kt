/*
 * Draws one tappable chapter card in the chapter grid by picking a background color, showing the
 * chapter number and wiring a tap to OnChapterClick. The color is first written into the shared
 * colorChapterCount ref and then read back by the Card. Because every cell writes to that same
 * ref, it holds only the most recently drawn cell's color between cells.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.ui.theme.bluer
import com.velrovan.kjvbible.viewModel.mark_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

@Composable
fun BoxScope.ChapterCell(
    i: Int, marker: Ref.ObjectRef<mark_viewModel>, colorChapterCount: Ref.LongRef, mainActivity: MainActivity, scope: CoroutineScope,
    verModel: Ref.ObjectRef<verse_viewModel>, pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>, fonterFamily: Ref.ObjectRef<MutableState<FontFamily>>,
) {

    // A marked chapter takes priority and is drawn green even when it is also the current book and
    // chapter, because the bluer branch is not reached.
    if (marker.element.finder(tempbooknumber, i))
        colorChapterCount.element = Color.Green.value.toLong()
    else if (utils.booknum.value == tempbooknumber && chapernum.value == i) {
        colorChapterCount.element = bluer.value.toLong()

    } else {
        colorChapterCount.element = Color(android.graphics.Color.parseColor("#AAAAAA")).value.toLong()
    }
    Card(
        modifier = Modifier
            .height(60.dp)
            .width(10.dp)
            .padding(5.dp)
            .clickable(
                onClick = OnChapterClick(
                    mainActivity,
                    scope,
                    i,
                    verModel,
                    marker,
                    pagerStateforlazycolumn
                )
            ),
        backgroundColor = Color(colorChapterCount.element.toULong()),
        elevation = 10.dp
    ) {

        ChapterNumber(index = i,  fonterFamily)
    }


    // When the book list popup is not showing, a 120 dp spacer is added after the last chapter
    // (index chaptercount - 1) to leave room below the grid.
    if (!bookListPopup.currentState && i == chaptercount - 1)
    {
        Spacer(Modifier.padding(bottom = 120.dp))

    }
}
