/*
 * Builds a tap callback for one verse. It acts only when the verse has text and utils.APPTHEME
 * equals 5. It then closes the popup by zeroing popUpState, clears the selection in
 * textClickChecker, stores the verse's location in shared state and launches scrollToSharePage on
 * the given scope.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState
import com.velrovan.kjvbible.Entity.roomEntity.verse
import com.velrovan.kjvbible.view.utils.Companion.booknum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class VerseClickAction(
    private val verses: List<verse>,
    private val index: Int,
    private val popUpState: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val coroutineScope: CoroutineScope
): () -> Unit{
    override fun invoke() {
        if (verses.size > index) {
            val clickedData = verses[index]
            val content = clickedData.content
            if (!content.isNullOrEmpty()) {
                if (utils.APPTHEME == 5) {
                    popUpState.value = 0
                    textClickChecker.value = -1
                    booknum.value =  verses[index].book_num
                    chapernum.value = verses[index].chapter_num
                    verseIndex.value = verses[index].verse_num
                    // The scroll is a suspend call, so it runs in a coroutine on the given scope
                    // rather than directly in the click handler.
                    coroutineScope.launch {
                        scrollToSharePage(verseIndex)
                    }
                }
            }
        }
    }
}
