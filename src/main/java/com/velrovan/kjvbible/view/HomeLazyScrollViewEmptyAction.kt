/*
 * Click handler object that does nothing, for any parameter expecting () -> Unit.
 */
package com.velrovan.kjvbible.view

internal object HomeLazyScrollViewEmptyAction : () -> Unit {
    override operator fun invoke() {
    }
}
