/*
 * Stand-ins (CameraX is not served) for camera-core's Preview.SurfaceProvider and SurfaceRequest as
 * app.dispatch.ListenerDispatcher serves a preview: a request for a surface of [resolution]; the
 * provider gives one (provideSurface: with the executor and consumer told when it is released).
 */
package androidx.camera.core

import android.util.Size
import android.view.Surface
import java.util.concurrent.Executor

class Preview private constructor() {
    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: SurfaceRequest)
    }
}

open class SurfaceRequest(@JvmField val resolution: Size) {
    @JvmField
    var surface: Surface? = null

    open fun provideSurface(surface: Surface, executor: Executor, resultListener: androidx.core.util.Consumer<Any?>) {
        this.surface = surface
    }
}
