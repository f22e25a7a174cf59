/*
 * Stand-ins (CameraX is not served) for camera-core config internals under the short names the
 * camera code uses: O_2.g3 = the target resolution option, O_2.u = check a config; b0_2.b = the
 * options as a config bundle; e0_2 = a preview config over that bundle.
 */
package androidx.camera.core.impl

data class ConfigOption(@JvmField val id: String)

object O_2 {
    @JvmField
    val g3: Any = ConfigOption("camerax.core.imageOutput.targetResolution")

    @JvmStatic
    fun u(config: e0_2) {}
}

object b0_2 {
    @JvmStatic
    fun b(options: Any?): Any? = options
}

class e0_2(@JvmField val a: Any?)
