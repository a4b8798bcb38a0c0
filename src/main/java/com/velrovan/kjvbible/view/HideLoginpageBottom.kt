package com.velrovan.kjvbible.view

/**
 * Suspends until the hide call returns, so it must be called from a coroutine.
 */
suspend fun hideLoginpageBottom() {
    loginpageBottom.hide()
}
