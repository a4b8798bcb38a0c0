package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState
import com.velrovan.kjvbible.viewModel.BibleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Toggles the chapter-count popup, loads the current book's chapter count and title,
 * and scrolls the popup near the selected chapter.
 **/
class TopAppBarCountPopupToggle(
    private val vm: Ref.ObjectRef<BibleViewModel>,
    private val coroutineScope: Ref.ObjectRef<CoroutineScope>,
    private val countpopupScrollstate: LazyListState,
) : () -> Unit {
    /**
     * Count and title are reloaded from utils.booknum on every toggle, including the toggle that
     * closes the popup.
     */
    override fun invoke() {
        counter.value = !counter.value; chaptercount = vm.element.getChapterCount(utils.booknum.value); bookTitle =
            vm.element.getBookname(utils.booknum.value);
        // Row of five chapters to scroll to
        val value =
            (abs(((chapernum.value + 1) / 5).toFloat()) + if (((((chapernum.value + 1) / 5).toFloat()).toString()
                    .substringAfter(".").toInt() > 0)
            ) 1 else -1).toInt();

        coroutineScope.element.launch {
            // Chapter index 11 gives 12 / 5 = 2, printed "2.0" with fraction 0, so row 2 - 1 = 1.
            // Indices 0 to 3 give -1, which is clamped to row 0.
            countpopupScrollstate.animateScrollToItem(if (value < 0) 0 else value)
        }


        // Records which book the popup was last toggled for.
        tempbooknumber = utils.booknum.value
    }
}
