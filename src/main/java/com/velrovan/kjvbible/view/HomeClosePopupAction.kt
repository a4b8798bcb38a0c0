/*
 * Hides the book list popup by setting its transition target state to false.
 */
package com.velrovan.kjvbible.view

import kotlinx.coroutines.CoroutineScope

class HomeClosePopupAction
     {
    suspend operator fun invoke(scope: CoroutineScope) {
        bookListPopup.targetState = false
    }
}
