package app.gesture.scroll

import androidx.compose.ui.input.pointer.PointerInputScope
import app.gesture.input.GestureBlock
import app.timeline.ActionLambda
import r0.H0

/**
 * Runs the gesture detection that reports to [velocity] and [block].
 */
private suspend fun PointerInputScope.scrollFlingCoroutine(
    velocity: (Float) -> Unit,
    block: (Float, Float) -> Unit
) {
    // The reaction wraps both callbacks, so velocity and block share one gesture detection run.
    val reaction = ActionLambda(5, velocity, block)
    H0.c(this, GestureBlock(reaction, null))
}
