/*
 * Restarts the pulse from a fixed point on each run. snapTo jumps straight to 0.6 and stops any
 * animation already running on the value, then the value rises to 1 over 500 ms with
 * FastOutSlowInEasing.
 */
package app.ui.effects

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.FastOutSlowInEasing

/** Snaps the value to 0.6 and then animates it to 1. */
class PulseAnimationCoroutine(
    val animatable: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        animatable.snapTo(0.6f)
        animatable.animateTo(1.0f, tween(500, easing = FastOutSlowInEasing))
    }
}
