/*
 * Stand-in names: androidx.activity's pieces under the short (minified) names
 * callbacks/LifecycleEventHandler.kt uses: j_2 = the served ComponentActivity; A_2 = the
 * OnBackPressedDispatcher's invoker state (e = the platform back-invoked dispatcher, g = whether a
 * callback is enabled, d(enabled) = update the registration).
 */
package g

typealias j_2 = androidx.activity.ComponentActivity

open class A_2 {
    @JvmField var e: Any? = null
    @JvmField var g: Boolean = false

    open fun d(enabled: Boolean) {
        g = enabled
    }
}
