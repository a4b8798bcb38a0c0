/*
 * Reacts only to a link whose text equals R.string.login_in: it sets loginType to "1" and sets
 * openLoginState to true. Any other link does nothing.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R

class LoginViewTypeSelector(
    private val activity: MainActivity,
    private val openLoginState: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(link: String) {
        if (activity.resources.getString(R.string.login_in) == link) {
            loginType = "1"
            openLoginState.value = true
        }
    }
}
