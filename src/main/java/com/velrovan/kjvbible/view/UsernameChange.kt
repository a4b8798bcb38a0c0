/*
 * Stores each string the text field reports into loginUsername, replacing the previous value
 * entirely.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState

internal class UsernameChange (
    private val loginUsername: MutableState<String>)
    : Function1<String, Unit> {
    override fun invoke(it: String) {
        loginUsername.value = it
    }
}
