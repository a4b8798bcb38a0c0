/*
 * Shows a clickable icon whose handler is built by visibilityToggle from the caller's shared
 * visible state.
 */
package com.velrovan.kjvbible.view.texttospeech

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun VisibilityIconButton(visible: MutableState<Boolean>) {
    // remember builds the handler once and reuses it on recomposition.
    IconButton(
        onClick = remember { visibilityToggle(visible) },
        content = { VoiceHighlightIcon() }
    )
}
