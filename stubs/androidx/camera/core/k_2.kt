/*
 * Stand-in (CameraX is not served; the camera is a device): the camera a provider binds to a
 * lifecycle, under the short name the selfie code uses (androidx.camera.core.k_2). a() = its info
 * (g() = whether it has a flash unit: this stand-in device has none), torchControl switches the
 * torch, camera = the bound camera itself (the controller's cameraBinding).
 */
package androidx.camera.core

open class k_2 {
    class Info(@JvmField val hasFlashUnit: Boolean) {
        fun g(): Boolean = hasFlashUnit
    }

    class TorchControl {
        var enabled: Boolean = false
            private set

        fun enableTorch(on: Boolean) {
            enabled = on
        }
    }

    private val info = Info(false)

    val torchControl: TorchControl? = TorchControl()

    val camera: k_2 get() = this

    fun a(): Info = info
}
