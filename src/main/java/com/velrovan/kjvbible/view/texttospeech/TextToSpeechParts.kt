package com.velrovan.kjvbible.view.texttospeech

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// The text-to-speech sheet's eye button: shows or hides the verse being read.

internal fun visibilityToggle(visible: MutableState<Boolean>): () -> Unit = { visible.value = !visible.value }

@Composable
internal fun VoiceHighlightIcon() = Icon(Icons.Default.Visibility, contentDescription = "show verse read")
