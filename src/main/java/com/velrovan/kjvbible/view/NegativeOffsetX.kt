/*
 * Gives an offset that moves content left by the animated offsetX, with no vertical shift.
 */
package com.velrovan.kjvbible.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

private class NegativeOffsetX(private val offsetX: Animatable<Float, AnimationVector1D>) : (Density) -> IntOffset {
    /**
     * Reads offsetX.value on each call, so the offset follows the animation. toInt truncates
     * toward zero, so 137.8 becomes -137.
     */
    override fun invoke(density: Density): IntOffset = IntOffset(-offsetX.value.toInt(), 0)
}
