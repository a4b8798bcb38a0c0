/*
 * Prepares the chapter popup for the current book and scrolls its list toward the row holding the
 * selected chapter. All of this is skipped while the reading-plan description route is the active
 * handler. Otherwise it records the book number, flips counter, and looks up the chapter count and
 * title. It then derives a row index from chapernum and launches the scroll on scope.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.viewModel.BibleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ScrollToChapterAction(
    private val vm: Ref.ObjectRef<BibleViewModel>,
    private val scope: CoroutineScope,
    private val countpopupScrollstate: Ref.ObjectRef<LazyListState>,
) : Function0<Unit> {
    override fun invoke() {
        if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
            tempbooknumber = utils.booknum.value
            counter.value = !counter.value
            // If no entry in biblebooks matches the book number, the chapter count falls back to
            // 0.
            chaptercount = biblebooks.find { it.book_num == utils.booknum.value }?.chapter_count ?: 0
            bookTitle = vm.element.getBookname(utils.booknum.value) ?: ""
            // Position in the chapter popup, which groups chapters by five
            var abs: Float = kotlin.math.abs(((chapernum.value + 1) / 5).toFloat())
            // Example: chapernum 12 gives 13 / 5 = 2 by integer division, so abs becomes 2.0. Its
            // digits after the dot are 0, so abs is decremented and scrollpos is 1.
            val digits: Int = (abs.toString()).substringAfter(".").toInt()
            if (digits > 0) {
                abs += 1.0f
            } else abs -= 1.0f
            val scrollpos: Ref.IntRef = Ref.IntRef()
            scrollpos.element = abs.toInt()
            // Launching on scope returns at once without waiting. ScrollToChapterBlock gets both
            // the popup's list state and the computed row.
            scope.launch(block = ScrollToChapterBlock(countpopupScrollstate, scrollpos))
        } else {
            return
        }
    }
}
