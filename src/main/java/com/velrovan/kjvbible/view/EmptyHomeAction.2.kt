package com.velrovan.kjvbible.view

/**
 * A no-op action kept as one shared instance, so every caller passes the same object.
 */
internal object EmptyHomeAction : () -> Unit {
    override fun invoke() = Unit
}
