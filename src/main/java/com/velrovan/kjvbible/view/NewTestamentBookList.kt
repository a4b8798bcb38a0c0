/*
 * Adds New Testament book rows to a lazy list. It registers one item for each entry of readName
 * and draws NewTestamentbooks only for positions from 39 upward. Each holder's element is read
 * inside the item's content, so a row gets the object the holder contains when that row composes,
 * not when this class was built. invoke adds items to the LazyListScope it receives.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.viewModel.mark_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class NewTestamentBookList(
    private val mainActivity: MainActivity,
    private val scope: CoroutineScope,
    private val pagerStateForLazyColumn: Ref.ObjectRef<LazyListState>,
    private val verModel: Ref.ObjectRef<verse_viewModel>,
    private val marker: Ref.ObjectRef<mark_viewModel>,
    private val fontFamily: Ref.ObjectRef<FontFamily>,
    private val backgroundColorObject: Ref.ObjectRef<String>,
    private val modeColor: Ref.LongRef ,
    private val bookFontSize: Ref.LongRef ,
) {
    /**
     * The item count is the full size of readName, so positions 0 to 38 still exist as empty list
     * items.
     */
    operator fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(readName.size) { it ->
// Handle condition for skipping items
            if (it < 39) return@items

            // The index passed on is the absolute position in readName. For example, the first
            // drawn row gets 39, not 0.
            NewTestamentbooks(
                index = it,
                mainActivity = mainActivity,
                scope = scope,
                pagerStateForLazyColumn = pagerStateForLazyColumn.element,
                verModel = verModel.element,
                marker = marker.element,
                fontFamily = fontFamily.element,
                backgroundColorObject = backgroundColorObject.element,
                modeColor = modeColor.element,
                bookFontSize = bookFontSize.element
            )
        }
    }
}
