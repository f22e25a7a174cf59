/*
 * Suspends for a whole number of seconds, then animates the value to 1 with the given spec. It
 * returns when that animation ends, or stops when the coroutine is canceled.
 */
package app.ui.effects

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.animation.core.AnimationSpec

/** Small coroutine that waits and then animates the value to 1. */
class DelayThenAnimateCoroutine(
    val delaySeconds: Int,
    val animatable: Animatable<Float, AnimationVector1D>,
    val animationSpec: AnimationSpec<Float>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The Long multiplier keeps the product from overflowing Int, so 3 becomes 3000 ms. Zero
        // or negative values make delay return at once.
        val delayMs = delaySeconds * 1000L
        delay(delayMs)
        val targetValue = 1.0f
        animatable.animateTo(targetValue, animationSpec)
    }
}
