/*
 * A stateless () -> Unit whose invoke does nothing.
 */
package com.velrovan.kjvbible.view

private object HomeEmptyAction : () -> Unit {
    override fun invoke() {}
}
