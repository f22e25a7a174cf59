/*
 * Stand-ins (CameraX is not served) for camera-core internals under the short (minified) names
 * the camera switch classes use: l_2 = a callback told an int state (a(value)); DeferrableSurface
 * = a surface shared by use cases (a = its lock, b = use count, c = closed, e = its termination
 * future and e(used, total, message) = the debug trace; n/m = the live/total surface counters).
 */
package androidx.camera.core.impl

import android.util.Log
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger

abstract class l_2 {
    open fun a(value: Int) {}
}

open class DeferrableSurface {
    @JvmField val a = Any()
    @JvmField var b: Int = 0
    @JvmField var c: Boolean = false
    @JvmField val e: Future<Void?> = CompletableFuture()

    /** Logs the surface counters with [message]. */
    fun e(used: Int, total: Int, message: String) {
        Log.d("DeferrableSurface", "$message[total_surfaces=$total, used_surfaces=$used]($this}")
    }

    /** Closes the surface. */
    open fun a() {
        synchronized(a) {
            c = true
        }
    }

    companion object {
        @JvmField val n = AtomicInteger(0)
        @JvmField val m = AtomicInteger(0)
    }
}
