/*
 * Installs a tap detector on the pointer input scope, with a tap handler built from the captured
 * bounds and state. detectTapGestures keeps suspending while it handles gestures until the
 * coroutine is canceled.
 */
package app.ui.effects

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputScope
import handlers.HandlerLambda

/** Pointer input coroutine that listens for taps. */
class PointerInputCoroutine(
    val bounds: Rect,
    val state: MutableState<*>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(p1: PointerInputScope) {
        val onTap = HandlerLambda(15, bounds, state)
        p1.detectTapGestures(onTap = onTap)
    }
}
