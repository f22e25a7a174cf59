/*
 * Animates the value from wherever it stands to 0.6 over 350 ms with FastOutSlowInEasing, without
 * waiting first. The 350 ms matches the wait SequenceCoroutine makes before its action.
 */
package app.ui.effects

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.FastOutSlowInEasing

/** Sequence fade in coroutine */
class DelayedFadeCoroutine(
    val animatable: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val targetValue = 0.6f
        animatable.animateTo(targetValue, tween(350, easing = FastOutSlowInEasing))
    }
}
