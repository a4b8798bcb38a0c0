/*
 * Three fixed colours, each written as one ARGB hex value.
 */
package com.velrovan.kjvbible.ui.theme

import androidx.compose.ui.graphics.Color

val bluer = Color(0xFF1565C0)
val shadow = Color(0x33000000)
val check_back = Color(0xFF3949AB)
