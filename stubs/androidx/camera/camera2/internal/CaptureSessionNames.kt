/*
 * Stand-in (CameraX is not served) for camera2's CaptureSession under the short (minified) name
 * C0_2 as app/ui/events/TaskRunnable.kt reads it: p = its state lock, m() = whether it is open,
 * q = its configured deferrable surfaces, l(message) = a debug log line.
 */
package androidx.camera.camera2.internal

import android.util.Log
import androidx.camera.core.impl.DeferrableSurface

open class C0_2 {
    @JvmField val p = Any()
    @JvmField var q: List<DeferrableSurface>? = null

    open fun m(): Boolean = false

    fun l(message: String) {
        Log.d("CaptureSession", message)
    }
}
