/*
 * Each call flips the shared passwordVisible flag, so two calls restore the original value.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState

internal class PasswordVisibilityToggle(private val passwordVisible: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        passwordVisible.value = !passwordVisible.value
    }
}
