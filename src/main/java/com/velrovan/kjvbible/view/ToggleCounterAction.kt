/*
 * Flips the shared counter flag each time it is invoked and serves as a no-argument callback.
 */
package com.velrovan.kjvbible.view

internal object ToggleCounterAction : () -> Unit {
    override fun invoke() {
        counter.value = !counter.value
    }
}
