/*
 * Stores each new string it is called with into the shared confirmPassword state, replacing the
 * previous value.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState

internal class ConfirmPasswordChange(
    private val confirmPassword: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        confirmPassword.value = it
    }
}
