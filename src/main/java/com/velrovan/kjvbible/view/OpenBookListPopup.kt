/*
 * Opens the book list popup by setting targetState to true. The function uses the shared
 * bookListPopup, and the class uses the one it was given.
 */
package com.velrovan.kjvbible.view

import android.annotation.SuppressLint
import androidx.compose.animation.core.MutableTransitionState

fun openBookListPopup() {

    bookListPopup.targetState = true

}

class OpenBookListPopup(
    private val bookListPopup: MutableTransitionState<Boolean>
) {

    @SuppressLint("UnrememberedMutableState", "CoroutineCreationDuringComposition")
    suspend operator fun invoke() {
        bookListPopup.targetState = true
    }
}
