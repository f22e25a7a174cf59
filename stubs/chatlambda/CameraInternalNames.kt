/*
 * Stand-in name: androidx.camera.camera2.internal.v0_2, a grab-bag short name; here as the
 * merged chat lambda (kind 0) uses it: a loader holder with open slots a..f that its steps fill.
 */
package androidx.camera.camera2.internal

open class v0_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
}
