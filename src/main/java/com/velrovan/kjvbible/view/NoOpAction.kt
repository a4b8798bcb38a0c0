package com.velrovan.kjvbible.view

/**
 * Callback that does nothing, for slots requiring a handler.
 * Single shared do-nothing action, usable wherever a () -> Unit callback is required.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
