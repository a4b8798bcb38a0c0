package com.velrovan.kjvbible.view

/**
 * Invoking this has no effect; it serves as a no-op callback. One shared instance, so every caller
 * passes the same object.
 */
internal object EmptyHomeAction : () -> Unit {
    override fun invoke() {
        // No action
    }
}
