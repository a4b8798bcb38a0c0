/*
 * Hides the book-list popup by setting its transition target to false; currentState follows once
 * the animation settles.
 */
package com.velrovan.kjvbible.view

import androidx.compose.animation.core.MutableTransitionState

class ClosePopupAction(private val bookListPopup: MutableTransitionState<Boolean>) {
    suspend operator fun invoke() {
        bookListPopup.targetState = false
    }
}
