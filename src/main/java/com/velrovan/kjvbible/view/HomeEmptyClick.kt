/*
 * Click handler object whose invocation has no effect, for `() -> Unit` parameters.
 */
package com.velrovan.kjvbible.view

object HomeEmptyClick : () -> Unit {
    override fun invoke() {
        
    }
}
