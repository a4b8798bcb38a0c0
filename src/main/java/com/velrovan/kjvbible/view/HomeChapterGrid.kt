/*
 * Builds the chapter-number grid for one book inside a lazy list. The class is itself a function
 * of LazyListScope, so an instance can be passed wherever list content is expected. For each
 * chapter index it picks a card colour from the marker view model and the open book and chapter,
 * and draws a card showing the chapter number. Taps go to ChapterClickAction along with the
 * collaborators given at construction. A spacer follows the last chapter unless the book list
 * popup is showing.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.ui.theme.bluer
import com.velrovan.kjvbible.view.readingplans.gridItems
import com.velrovan.kjvbible.viewModel.mark_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope

/**
 * colorChapterCount is a var because every branch below overwrites it before the card reads it, so
 * the value passed in is never shown.
 */
class HomeChapterGrid( private val marker: mark_viewModel,
                            private var colorChapterCount: Color,
                            private val mainActivity: MainActivity,
                            private val scope: CoroutineScope,
                            private val verModel: verse_viewModel,
                            private val pagerStateforlazycolumn: LazyListState,
                            private val fonterFamily: MutableState<FontFamily>,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // it is the zero-based chapter index; chaptercount and 5 are handed to gridItems, and the
        // chapter count comes from outside this class.
        lazyListScope.gridItems(chaptercount, 5) {
            // Marked chapters are green, the chapter currently open is blue, the rest grey
            if (marker.finder(tempbooknumber, it)) {
                colorChapterCount = Color.Green
            } else if (utils.booknum.value == tempbooknumber && chapernum.value == it) {
                colorChapterCount = bluer
            } else {
                colorChapterCount = Color(android.graphics.Color.parseColor("#AAAAAA"))
            }
            // A tap passes the same index, along with the marker, verse model and list state, to
            // ChapterClickAction.
            Card(
                modifier = Modifier
                    .height(60.dp)
                    .width(10.dp)
                    .padding(5.dp)
                    .clickable { ChapterClickAction(mainActivity,scope,it,marker,verModel,pagerStateforlazycolumn) }
                ,
                backgroundColor = colorChapterCount,
                elevation = 10.dp
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Indices start at 0, so index 0 is labelled 1 and index 49 is labelled 50.
                    Text(
                        text = (it + 1).toString(), modifier=Modifier,
                        fontSize = getNonScaledSp(utils.textcontent), textAlign = TextAlign.Center,
                        fontFamily = fonterFamily.value)
                }
            }
            // This only happens after index chaptercount - 1 and only while the popup state is
            // false. For a book of 50 chapters, a spacer with 120.dp of bottom padding follows
            // index 49.
            if (bookListPopup.currentState.not() && it == (chaptercount - 1)) Spacer(
                modifier = Modifier
                    .padding(
                        bottom = 120.dp
                    )
            )
        }
    }
}
