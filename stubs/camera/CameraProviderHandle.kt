/*
 * Stand-in for CameraX's camera provider role (CameraX is not served) as androidx.camera.core.I_2
 * (kind 14) binds the selfie preview: unbindAll, then bindToLifecycle(owner, selector, use cases)
 * giving the bound camera.
 */
package camera

import androidx.lifecycle.LifecycleOwner

interface CameraProviderHandle {
    fun unbindAll()

    fun bindToLifecycle(owner: LifecycleOwner, selector: Any?, vararg useCases: Any?): androidx.camera.core.k_2?

    // The process's provider (the selfie controller's ProcessCameraProvider.INSTANCE)
    companion object {
        @JvmField
        val INSTANCE = cameraprovider.DeviceCameraProvider()
    }
}
