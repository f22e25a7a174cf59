package player

import android.os.Handler
import android.os.Message
import java.util.concurrent.CopyOnWriteArraySet
import tracking.RouteCameraController

/**
 * The queue handler's callback: after a round of events each listener gets its
 * iteration-finished event, until a new round is queued.
 */
class HandlerCallback(private val controller: RouteCameraController) : Handler.Callback {
    @Suppress("UNCHECKED_CAST")
    override fun handleMessage(msg: Message): Boolean {
        val listeners = controller.cancelCallbackOrListeners as CopyOnWriteArraySet<ListenerHolder>
        val event = controller.highlightCallbackOrIterationFinished as IterationFinishedEvent
        val handler = (controller.timeoutCallbackOrHandler as HandlerWrapper).handler
        for (holder in listeners) {
            holder.iterationFinished(event)
            if (handler.hasMessages(0)) break
        }
        return true
    }
}
