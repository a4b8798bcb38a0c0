/*
 * A callback that starts a 600 ms tween animation of offsetX to 200.
 */
package com.velrovan.kjvbible.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class SlideInAction(
    private val scope: CoroutineScope,
    private val offsetX: Animatable<Float, AnimationVector1D>
) : () -> Unit {
    override fun invoke() {
        // Runs in the given scope, so invoke returns at once. From 0, the value rises to 200 over
        // 600 ms with tween's default easing.
        scope.launch {
            offsetX.animateTo(200f, tween(600))
        }
    }
}
