/*
 * Callback that only raises the shared delete flag.
 */
package com.velrovan.kjvbible.view


object SetDeleteTrue: Function0<Unit> {
    override fun invoke() {
        delete.value = true
    }
}
