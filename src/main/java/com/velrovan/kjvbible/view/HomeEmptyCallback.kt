/*
 * Callback object that does nothing when invoked, for any `() -> Unit` slot.
 */
package com.velrovan.kjvbible.view

object HomeEmptyCallback : () -> Unit {
    override fun invoke() {
        
    }
}
