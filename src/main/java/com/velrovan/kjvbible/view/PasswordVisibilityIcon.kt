/*
 * Draws one icon from the given drawable resource id, with the given content description for
 * accessibility services. The caller picks both values.
 */
package com.velrovan.kjvbible.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal class PasswordVisibilityIcon(
    private val image: Int,
    private val description: String
) {

    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(image),
            contentDescription = description
        )
    }
}
