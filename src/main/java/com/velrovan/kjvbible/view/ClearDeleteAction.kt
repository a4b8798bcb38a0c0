/*
 * Click action that sets the shared delete flag to true.
 */
package com.velrovan.kjvbible.view

internal object ClearDeleteAction : () -> Unit {
    override fun invoke() { delete.value = true }
}
