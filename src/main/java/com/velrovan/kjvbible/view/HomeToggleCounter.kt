/*
 * Flips the shared `counter` flag on each call, as the header's close icon does.
 */
package com.velrovan.kjvbible.view

object HomeToggleCounter : () -> Unit {
    override fun invoke() {
        counter.value = !counter.value
    }
}
