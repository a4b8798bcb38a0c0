package com.velrovan.kjvbible.view

/**
 * Invoking this has no effect; it serves as a no-op callback.
 */
internal object EmptyHomeAction {
    operator fun invoke() {
        // No action
    }
}
