/*
 * Renders the current chapter number as a red, non-scaling label inside the top bar's row. A tap
 * toggles the chapter-count popup, loads the book's chapter count and title into shared state, and
 * scrolls the popup's list toward the row that holds the current chapter.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Badge text showing the chapter number; a tap opens the chapter-count popup.
 **/
class TopAppBarChapterBadge(
    private val bookname: Ref.ObjectRef<String>,
    private val coroutineScope: Ref.ObjectRef<CoroutineScope>,
    private val countpopupScrollstate: LazyListState,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Shows the one-based chapter number, or an empty string when utils.APPTYPE is 2; the
        // label stays clickable either way.
        val value = if (utils.APPTYPE == 2) "" else (chapernum.value + 1).toString()
        scope.apply {

            Text(
                modifier = Modifier.clickable {

                    // Not available from the reading plan description screen
                    if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
                        // The chapter count comes from the biblebooks entry whose book_num matches
                        // the current book, or 0 when none matches.
                        tempbooknumber = utils.booknum.value; counter.value =
                            !counter.value; chaptercount = biblebooks
                            .find { it.book_num == utils.booknum.value }?.chapter_count ?: 0
                        // This inner value shadows the label text. With whole-number division,
                        // chapter 12 gives 12/5 = 2, whose text "2.0" has fraction 0, so 1 is
                        // subtracted and row 1 is targeted.
                        bookTitle = bookname.element ?: ""; val value =
                            (abs(((chapernum.value + 1) / 5).toFloat()) + if (((((chapernum.value + 1) / 5).toFloat()).toString()
                                    .substringAfter(".").toInt() > 0)
                            ) 1 else -1).toInt()
                        coroutineScope.element.launch {
                            // Chapters 1 to 4 give -1, which is clamped to row 0.
                            countpopupScrollstate.animateScrollToItem(if (value < 0) 0 else value)
                        }
                    }

                },
                text = value,
                color = Color.Red,
                fontSize = 15.getNonScaledSp(),
                fontFamily = FontFamily(Font(R.font.regular))

            )

        }
    }
}
