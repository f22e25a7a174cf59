/*
 * Stand-in (CameraX is not served) for camera2's camera factory under the short name
 * app.dispatch6.ActionHolder's camera repository kind reads: f = the available camera ids,
 * a = the camera of an id (none on this device: CameraUnavailableException).
 */
package androidx.camera.camera2.internal

open class o_2 {
    @JvmField
    val f: MutableSet<String> = LinkedHashSet()

    @Throws(androidx.camera.core.CameraUnavailableException::class)
    open fun a(id: String): Any? = throw androidx.camera.core.CameraUnavailableException(0, "No camera $id")
}
