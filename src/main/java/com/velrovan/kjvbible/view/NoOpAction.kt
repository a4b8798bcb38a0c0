package com.velrovan.kjvbible.view

/**
 * Callback that does nothing, for slots requiring a handler.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
