/*
 * Animates the value to the target style's background alpha over 500 ms with the easing x_2.a. The
 * alpha is read once when the coroutine starts, so a later style change does not retarget a
 * running fade.
 */
package app.ui.effects

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import p0.x_2

/** Animates the value to the background alpha of the target's style. */
class FadeInCoroutine(
    val animatable: Animatable<Float, AnimationVector1D>,
    val target: HighlightTarget,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val targetAlpha = target.style.backgroundAlpha
        animatable.animateTo(targetAlpha, tween(500, easing = x_2.a))
    }
}
