package com.velrovan.kjvbible.view

import kotlinx.coroutines.CoroutineScope

private class HideLoginPageBottom : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends the calling coroutine until loginpageBottom.hide() returns.
        loginpageBottom.hide()
    }
}
