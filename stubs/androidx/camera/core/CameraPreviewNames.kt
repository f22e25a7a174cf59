/*
 * Stand-ins (CameraX is not served) for camera-core types under the short names
 * androidx.camera.core.I_2 uses: J_2 = a surface output, Z_2 = a surface request, M_2 = a surface
 * provider (a = a request to serve), N_2 = the preview use case (p = its executor, w = the default
 * one; B = its surface provider).
 */
package androidx.camera.core

open class J_2

open class Z_2

interface M_2 {
    fun a(request: Z_2)
}

class N_2(@JvmField val config: androidx.camera.core.impl.e0_2) {
    @JvmField
    var p: Any? = null

    @JvmField
    var surfaceProvider: M_2? = null

    fun B(provider: M_2?) {
        surfaceProvider = provider
    }

    companion object {
        @JvmField
        val w: Any? = null
    }
}
