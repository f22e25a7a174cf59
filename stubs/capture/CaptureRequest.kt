/*
 * Stand-ins (CameraX is not served): camera-core's still-capture request and its retry state, as
 * app/lambda/ListenerAdapter fails a capture whose image could not be had: CaptureRequest (id,
 * state), CaptureState (closed, queue, reset(), errors.report(e), retryHandler.retry(queue)),
 * CaptureQueue (count = retries left, executor), CaptureTask(queue, error, kind) = the queued
 * report of a failed capture to the queue.
 */
package capture

import java.util.concurrent.Executor

class CaptureQueue(@JvmField val executor: Executor, @JvmField var count: Int) {
    @JvmField var error: Throwable? = null
    @JvmField var retries: Int = 0
}

class CaptureErrors {
    @JvmField var last: Throwable? = null

    fun report(error: Throwable) {
        last = error
    }
}

class CaptureRetryHandler {
    fun retry(queue: CaptureQueue) {
        queue.retries++
    }
}

class CaptureState(@JvmField val queue: CaptureQueue) {
    @JvmField var closed: Boolean = false
    @JvmField val errors = CaptureErrors()
    @JvmField val retryHandler = CaptureRetryHandler()
    @JvmField var image: Any? = null

    fun reset() {
        image = null
    }
}

class CaptureRequest(@JvmField val id: Int, @JvmField val state: CaptureState)

class CaptureTask(@JvmField val queue: CaptureQueue, @JvmField val error: Throwable, @JvmField val kind: Int) : Runnable {
    override fun run() {
        queue.error = error
    }
}
