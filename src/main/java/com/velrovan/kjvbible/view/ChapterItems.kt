/*
 * Adds the chapter grid to a lazy list by asking gridItems for chaptercount cells laid out in five
 * columns. Each cell is a ChapterCell that receives its zero-based index and the same shared refs,
 * so all the cells read and write one color ref and one font state. The index runs from 0 up to
 * chaptercount - 1, and ChapterCell uses that last value to decide where to add its bottom spacer.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.readingplans.gridItems
import com.velrovan.kjvbible.viewModel.mark_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

fun LazyListScope.chapterItems(
    marker: Ref.ObjectRef<mark_viewModel>, colorChapterCount: Ref.LongRef, mainActivity: MainActivity, scope: CoroutineScope,
    verModel: Ref.ObjectRef<verse_viewModel>, pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>, fonterFamily: Ref.ObjectRef<MutableState<FontFamily>>,
) {
    gridItems(count = chaptercount, nColumns = 5) { i ->
        ChapterCell(
            i,
            marker,
            colorChapterCount,
            mainActivity,
            scope,
            verModel,
            pagerStateforlazycolumn,
            fonterFamily
        )
    }
}
