/*
 * Implements Function0, so it fits any () -> Unit callback. Each call writes 2 into the shared tab
 * state.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

// Selects the "Font Size" tab
internal class SetFontSizeSelectionAction(private val fontChecker: Ref.ObjectRef<MutableState<Int>>) : kotlin.jvm.functions.Function0<Unit> {
    override operator fun invoke() {
        // Readers of this state recompose.
        fontChecker.element.value = 2
    }
}
