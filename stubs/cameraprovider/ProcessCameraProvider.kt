/*
 * Stand-in (CameraX is not served; the camera is a device): CameraX's process camera provider as
 * the selfie code names it. ProcessCameraProvider = the provider role (camera.CameraProviderHandle);
 * its INSTANCE is a DeviceCameraProvider: one per process, with the lock and pending
 * initialisation future the controller reads, binding gives a k_2 camera without a device behind.
 * CameraBinding = the bound camera. CameraXInstance = the CameraX instance made for a context.
 */
package cameraprovider

import android.content.Context
import androidx.camera.core.k_2
import androidx.lifecycle.LifecycleOwner
import camera.CameraProviderHandle
import com.google.common.util.concurrent.ListenableFuture

typealias ProcessCameraProvider = CameraProviderHandle

typealias CameraBinding = k_2

class DeviceCameraProvider : CameraProviderHandle {
    @JvmField
    val lock = Any()

    @JvmField
    var initFuture: ListenableFuture<*>? = null

    /** The CameraX instance the provider was initialised with, and its context. */
    var cameraX: CameraXInstance? = null
    var context: Context? = null

    /** The use cases bound now (none after unbindAll). */
    val boundUseCases = mutableListOf<Any?>()

    override fun unbindAll() {
        boundUseCases.clear()
    }

    override fun bindToLifecycle(owner: LifecycleOwner, selector: Any?, vararg useCases: Any?): k_2 {
        boundUseCases.addAll(useCases)
        return k_2()
    }
}

class CameraXInstance(val context: Context)
