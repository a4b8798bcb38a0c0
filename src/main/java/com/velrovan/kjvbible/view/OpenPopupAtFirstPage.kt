/*
 * Resets the shared testament pager value to its first page, 0, and then marks the book-list popup
 * to be shown.
 */
package com.velrovan.kjvbible.view

import androidx.compose.animation.core.MutableTransitionState

class OpenPopupAtFirstPage(private val bookListPopup: MutableTransitionState<Boolean>) {
    suspend operator fun invoke() {
        testmentpopuppagervalue.value = 0
        bookListPopup.targetState = true
    }
}
