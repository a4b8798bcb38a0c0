/*
 * Shows the current chapter number as a red, non-scaling label in a row. A tap outside the
 * reading-plan description screen records the book, chapter count and title in shared fields,
 * flips counter, and scrolls the count list. Book name and coroutine scope come through Ref
 * holders, so their latest values are read at click time.
 */
package com.velrovan.kjvbible.view

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class BookChapterBadge(
    private val bookname: Ref.ObjectRef<String?>,
    private val coroutineScope: Ref.ObjectRef<CoroutineScope>,
    private val countpopupScrollstate: LazyListState
) {
    @SuppressLint("UnrememberedMutableState", "CoroutineCreationDuringComposition")
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Shows chapernum plus one, so a stored 0 reads as 1; when utils.APPTYPE is 2 the label is
        // empty but can still be tapped.
        Text(
            text = if (utils.APPTYPE == 2)
                ""
            else
                "${chapernum.value + 1}",
            modifier = Modifier
                .clickable {
                    if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
                        tempbooknumber = utils.booknum.value
                        counter.value = !counter.value
                        chaptercount =
                            biblebooks.find { it.book_num == utils.booknum.value }?.chapter_count ?: 0
                        bookTitle = bookname.element ?: ""

                        // index the chapter list is scrolled to
                        val atScreen = ((chapernum.value + 1) / 5).toFloat()
                        var value: Int = 0;
                        // For 2.0 the text after the dot is "0", so value becomes 2 - 1 = 1.
                        if (atScreen.toString().substringAfter(".").toInt() > 0)
                            value = (abs(atScreen) + 1).toInt()
                        else
                            value = (abs(atScreen) + -1).toInt()
                        coroutineScope.element.launch {
                            // Indexes 0 to 3 give 0 - 1 = -1, which is clamped to the first item.
                            countpopupScrollstate.animateScrollToItem(if (value < 0) 0 else value)
                        }
                    }
                },
            color = Color.Red,
            fontSize = getNonScaledSp(20)
        )
    }
}
