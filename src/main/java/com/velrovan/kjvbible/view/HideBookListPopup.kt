/*
 * A suspend action that sets bookListPopup's targetState to false, which moves that popup toward
 * its hidden state.
 */
package com.velrovan.kjvbible.view

import kotlinx.coroutines.CoroutineScope

private class HideBookListPopup : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        bookListPopup.targetState = false
    }
}
