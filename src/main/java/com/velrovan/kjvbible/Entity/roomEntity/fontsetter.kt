package com.velrovan.kjvbible.Entity.roomEntity

import androidx.compose.ui.text.font.FontFamily

/** A bundled font of the font panel: its shown name and the font itself. */
data class fontsetter(val fontFamily: String, val fontfamily: FontFamily)
