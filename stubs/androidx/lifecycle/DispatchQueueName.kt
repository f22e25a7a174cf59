/*
 * Stand-in name: lifecycle's DispatchQueue (an internal of the served lifecycle library) under the
 * short name androidx.camera.core.I_2 (kind 6) enqueues into: d = the queued runnables, a() = run
 * those queued (drainQueue).
 */
package androidx.lifecycle

import java.util.ArrayDeque
import java.util.Queue

class n_2 {
    @JvmField
    val d: Queue<Runnable> = ArrayDeque()

    private var draining = false

    fun a() {
        if (draining) return
        draining = true
        try {
            while (true) {
                val task = d.poll() ?: break
                task.run()
            }
        } finally {
            draining = false
        }
    }
}
