/*
 * Runs the drag gesture loop for a pointer input. It reads the orientation once, creates drag
 * state shared across events, and hands both, with the drag, fling, start and end callbacks and
 * the density, to `runDragLoop` through a `DragLoopBlock`. If the loop is cancelled, a
 * `DragCancelled` event goes to the events channel when one exists.
 */
package app.scroll2

import androidx.compose.ui.input.pointer.q_2
import core.TaskScope
import core.isActive
import chat2.ImageCallback
import java.util.concurrent.CancellationException
import app.text3.TextLayoutFunction
import units.Density

class PointerGestureLoop(
    private val scrollState: NodeChain,
    private val pointerInput: q_2,
    private val dragCallback: TextLayoutFunction,
    private val flingCallback: ImageCallback,
    private val startDrag: LoadPageJob,
    private val endDrag: LoadPageJob,
    private val density: Density,
) {
    suspend operator fun invoke(receiver: TaskScope): Any? {
        try {
            val orientation = scrollState.orientation
            // state shared with the gesture block across events
            val dragState = kotlin.jvm.internal.x_2()
            runDragLoop(
                pointerInput,
                DragLoopBlock(
                    endDrag,
                    dragState,
                    orientation,
                    dragCallback,
                    density,
                    startDrag,
                    flingCallback,
                    null,
                ),
            )
        } catch (e: CancellationException) {
            // `trySend` does not suspend, so it can run while cancellation is in progress; with no
            // channel, nothing is sent.
            scrollState.events?.trySend(DragCancelled)
            // The cancellation is rethrown only when the receiver scope is no longer active; while
            // it is still active, it is absorbed and Unit is returned.
            if (!receiver.isActive) throw e
        }
        return Unit
    }
}
