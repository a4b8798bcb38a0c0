/*
 * Hides the shared loginpageBottom, through a suspend function or a private suspend function
 * class.
 */
package com.velrovan.kjvbible.view

import kotlinx.coroutines.CoroutineScope

suspend fun hideLoginpageBottom() {
    loginpageBottom.hide()
}

private class HideLoginPageBottom : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        loginpageBottom.hide()
    }
}
