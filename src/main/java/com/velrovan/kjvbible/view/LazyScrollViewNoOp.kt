/*
 * Function0 singleton to pass where a callback is required but nothing should happen.
 */
package com.velrovan.kjvbible.view

internal object LazyScrollViewNoOp : Function0<Unit> {
    // No-op callback
    override fun invoke() {
    }
}
