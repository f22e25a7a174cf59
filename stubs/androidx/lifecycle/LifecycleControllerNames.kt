/*
 * Stand-in name: androidx.lifecycle's LifecycleController (internal to the library) under the
 * short (minified) name D_2 as callbacks/LifecycleEventHandler.kt reads it: b = the minimum state,
 * c = its dispatch queue (a = paused, b = finished, a() = drain the queued runnables), a() =
 * finish (stop observing and end the queue).
 */
package androidx.lifecycle

class D_2(
    private val lifecycle: Lifecycle,
    @JvmField val b: Lifecycle.State,
    @JvmField val c: DispatchQueue,
) {
    private var observer: LifecycleObserver? = null

    fun observe(observer: LifecycleObserver) {
        this.observer = observer
        lifecycle.addObserver(observer)
    }

    fun a() {
        observer?.let { lifecycle.removeObserver(it) }
        observer = null
        c.b = true
        c.a()
    }

    class DispatchQueue {
        @JvmField var a: Boolean = true
        @JvmField var b: Boolean = false
        private val queue = ArrayDeque<Runnable>()

        fun enqueue(runnable: Runnable) {
            queue.addLast(runnable)
            if (!a) a()
        }

        fun a() {
            while (!a && queue.isNotEmpty()) queue.removeFirst().run()
        }
    }
}
