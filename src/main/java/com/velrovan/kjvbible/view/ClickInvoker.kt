/*
 * Wraps a no-argument callback in a function object that just forwards each call to it.
 */
package com.velrovan.kjvbible.view

private class ClickInvoker(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
