/*
 * Stand-in name: androidx.activity's piece under the short (minified) name
 * callbacks/LifecycleEventHandler.kt uses: A_2 = the OnBackPressedDispatcher's invoker state
 * (e = the platform back-invoked dispatcher, g = whether a callback is enabled, d(enabled) =
 * update the registration).
 */
package g

open class A_2 {
    @JvmField var e: Any? = null
    @JvmField var g: Boolean = false

    open fun d(enabled: Boolean) {
        g = enabled
    }
}
