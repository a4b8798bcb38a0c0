/*
 * An action that does nothing, for places that need a callback.
 */
package com.velrovan.kjvbible.view

private object HomeNoOp : () -> Unit {
    override fun invoke() {
    }
}
