package com.velrovan.kjvbible.view

import kotlin.jvm.functions.Function0

/**
 * Raises the shared delete flag only; it selects no entry.
 */
object SetDeleteTrue: Function0<Unit> {
    override fun invoke() {
        delete.value = true
    }
}
