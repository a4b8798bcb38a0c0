/*
 * Adds Old Testament book rows to a lazy list. It registers one item for each entry of readName
 * and draws oldTestamentbooks for each drawn position. It draws only positions below 39 unless
 * APPTYPE is 2 or designSixOldTestamentIsEnable is 1, in which case every entry is drawn. The
 * holders are read inside each item's content, so a row uses the object it finds there when it
 * composes.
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

class OldTestamentBookList(
    private val mainActivity: MainActivity,
    private val scope: CoroutineScope,
    private val pagerStateForLazyColumn: Ref.ObjectRef<LazyListState>,
    private val verModel: Ref.ObjectRef<verse_viewModel>,
    private val marker: Ref.ObjectRef<mark_viewModel>,
    private val fontFamily: Ref.ObjectRef<FontFamily>,
    private val backgroundColorObject: Ref.ObjectRef<String> ,
    private val modeColor: Ref.LongRef ,
    private val bookFontSize: Ref.LongRef ,
) {
    operator fun invoke(lazyColumn: LazyListScope) {
        // Skipped positions still count toward readName.size and remain as empty items.
        lazyColumn.items(readName.size) { it ->
            if (utils.APPTYPE != 2 && utils.designSixOldTestamentIsEnable != 1 && it >= 39 )return@items

            oldTestamentbooks(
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
