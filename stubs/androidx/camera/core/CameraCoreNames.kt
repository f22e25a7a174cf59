/*
 * Stand-ins (CameraX is not served) for camera-core types under the names the camera switch
 * classes (app.dispatch6.ActionHolder's camera repository kinds, camera.CameraFactory) use:
 * CameraUnavailableException / InitializationException (a camera that can't be opened; the
 * camera set-up failing), X_2 = a cancelled surface request, i_2 = the result of a surface request
 * (a = its code: 0 used, 1 failed; b = the surface).
 */
package androidx.camera.core

import android.view.Surface

open class CameraUnavailableException @JvmOverloads constructor(
    @JvmField val reason: Int = 0,
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause)

open class InitializationException(cause: Throwable?) : Exception(cause)

open class X_2(message: String? = null) : RuntimeException(message)

class i_2(@JvmField val a: Int, @JvmField val b: Surface?)

/** A camera state value (the zoom state) a redirectable LiveData (androidx.camera.camera2.internal.D_2) starts with. */
open class d_2(@JvmField val zoomRatio: Float = 1f)
