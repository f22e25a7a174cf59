package app.gesture.scroll

import androidx.compose.ui.input.pointer.PointerInputScope

/** Processes the pointer events of a scroll gesture on [state]. */
private suspend fun PointerInputScope.scrollGestureCoroutine(
    state: ScrollState,
    align: (Float, Float) -> Unit,
    assign: (Float) -> Unit
) {
    // The gesture lives inside one pointer event scope, so it only ends when process returns or
    // the coroutine is cancelled.
    awaitPointerEventScope {
        val gesture = ScrollGesture(align, state, assign)
        gesture.process(this)
    }
}
