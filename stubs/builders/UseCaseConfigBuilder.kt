/*
 * Stand-in for CameraX's use-case config builder (CameraX is not served) as androidx.camera.core.I_2
 * (kind 14) builds the preview's: options (o = set an option).
 */
package builders

class UseCaseConfigBuilder(@JvmField val kind: Int) {
    class Options {
        @JvmField
        val values: MutableMap<Any?, Any?> = LinkedHashMap()

        fun o(key: Any?, value: Any?) {
            values[key] = value
        }
    }

    @JvmField
    val options = Options()
}
