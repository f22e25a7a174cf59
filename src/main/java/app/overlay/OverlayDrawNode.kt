/*
 * Draws overlay content from the renderer of whichever controller is held in state, and keeps a
 * collector subscribed to that controller's state flow. f renders each frame from the current
 * controller. w0 starts the collection that follows controller swaps.
 */
package app.overlay

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.E_2
import androidx.compose.ui.node.n_2
import app.controller.OverlayController
import chat2.ImageCallback
import app.timeline.TimelineCollector
import app.ui.overlay.OverlayLambda
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

public class OverlayDrawNode(controller: OverlayController) :
    Modifier.Node(),
    n_2 {

    val state = MutableStateFlow(controller)

    override fun f(scope: E_2) {
        val renderer = state.value.renderer
        val content = OverlayLambda(14, scope)
        val size = scope.a.h()
        // Truncates the float width and height of the draw size to ints, packed into one long
        val intSize =
            (Float.fromBits((size shr 32).toInt()).toInt().toLong() shl 32) or
                (Float.fromBits((size and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL)
        val drawNode = scope.b
        // The draw callback bundles the scope, its draw node and the overlay content, and the
        // renderer gets it together with the truncated integer size.
        renderer.f(scope, scope.layoutDirection, intSize, ImageCallback(scope, drawNode, content, 16))
        state.value.renderer.c(scope.V().p(), scope.V().c)
    }

    /**
     * flatMapLatest drops the previous controller's flow whenever a new controller is put into
     * state, so TimelineCollector only sees the current controller's emissions.
     */
    override fun w0() {
        s0().launch {
            state
                .flatMapLatest { it.state }
                .collect(TimelineCollector(12, this@OverlayDrawNode))
        }
    }
}
