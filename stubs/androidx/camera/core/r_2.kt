/*
 * Stand-in (short name) for a camera surface-request result as app/dispatch5/DispatchHolder.kt
 * (kind 9) completes its future with: a = the result code, b = the surface it was about.
 */
package androidx.camera.core

class r_2(@JvmField val a: Int, @JvmField val b: android.view.Surface?)
