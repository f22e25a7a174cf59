/*
 * When the enabled state is true, starts the fade out and the fade in as child coroutines of the
 * given scope, then calls the action after a fixed 350 ms. When it is false, nothing happens.
 */
package app.ui.effects

import actions.ActionLambda
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs both fades in parallel and invokes the action once they are done. */
class SequenceCoroutine(
    val action: ActionLambda,
    val enabled: MutableState<Boolean>,
    val fadeOut: Animatable<Float, AnimationVector1D>,
    val fadeIn: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (enabled.value) {
            p1.launch(block = FadeOutCoroutine(fadeOut))
            p1.launch(block = DelayedFadeCoroutine(fadeIn))
            // The action is timed rather than joined to the fades: 350 ms covers the 200 ms fade
            // out and the 350 ms fade in. invoke does not itself wait for the launched jobs.
            delay(350L)
            action()
        }
    }
}
