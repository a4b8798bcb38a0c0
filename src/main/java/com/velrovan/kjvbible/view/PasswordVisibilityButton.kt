/*
 * Draws an icon button that flips the shared passwordVisible flag. The icon and its accessibility
 * description are chosen from the current flag on each recomposition, and a click runs a
 * remembered PasswordVisibilityToggle.
 */
package com.velrovan.kjvbible.view

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.velrovan.kjvbible.R

internal class PasswordVisibilityButton(private val passwordVisible: MutableState<Boolean>) {

    @Composable
    operator fun invoke() {
        val image = if (passwordVisible.value)
            R.drawable.password_visibile
        else R.drawable.passwordvisible_hide

        val description = if (passwordVisible.value) "Hide password" else "Show password"
        // Keyed on the state object, so the same toggle is reused across recompositions.
        val onClick = remember(passwordVisible){PasswordVisibilityToggle(passwordVisible)}
        IconButton(
            onClick = onClick
        ){
            PasswordVisibilityIcon(image, description)()
        }
    }
}
