/*
 * A callback that starts a 600 ms tween animation of offsetX back to 0.
 */
package com.velrovan.kjvbible.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ResetOffsetAction(
    private val scope: CoroutineScope,
    private val offsetX: Animatable<Float, AnimationVector1D>
) : () -> Unit {
    override fun invoke() {
        // Launching lets a callback that does not suspend start the suspending animateTo. A later
        // animateTo on the same Animatable cancels this one.
        scope.launch {
            offsetX.animateTo(0f, tween(600))
        }
    }
}
