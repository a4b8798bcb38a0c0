/*
 * A single shared no-op callback for places that need a () -> Unit but should do nothing.
 */
package com.velrovan.kjvbible.view

private object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
