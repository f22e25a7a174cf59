/*
 * Animates the value to 0 over 200 ms with the default tween easing. Inside SequenceCoroutine it
 * runs alongside the 350 ms rise to 0.6 and finishes first.
 */
package app.ui.effects

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/** Sequence fade out coroutine */
class FadeOutCoroutine(
    val animatable: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val targetValue = 0.0f
        animatable.animateTo(targetValue, tween(200))
    }
}
