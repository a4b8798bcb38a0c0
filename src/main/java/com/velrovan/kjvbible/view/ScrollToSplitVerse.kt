/*
 * Resets startIndex to -1, then animates the verse list to the current plan entry's first verse,
 * using the same target rule as the back action.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState

import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.planday_activity

import kotlin.jvm.internal.Ref

internal suspend fun scrollToSplitVerse(
    pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>,
    versereader: Ref.ObjectRef<List<planday_activity>>,
    getversefrombookandchapter: Ref.ObjectRef<java.util.ArrayList<Int>>,
    versesplit: Ref.ObjectRef<List<String>>
) {
    startIndex.value = -1
    pagerStateforlazycolumn.element.animateScrollToItem(
        if (!versereader.element[indexvalue.value].versenum.isNullOrEmpty()) {
            // A range of "5-7" targets row 4 when the chapter's verse numbers contain 4; an empty
            // verse field or a missing number scrolls to row 0.
            if (getversefrombookandchapter.element.contains(versesplit.element[0].toInt() - 1))
                versesplit.element[0].toInt() - 1
            else
                0
        } else {
            0
        }
    )

}
