/*
 * Stand-in names: Compose pointer-input internals as the merged chat lambda (kind 23, ending a
 * drag with its velocity) uses them: n_2 = PointerInputChange (its time and position), A_2 = the
 * pointer input modifier node the drag runs in.
 */
package androidx.compose.ui.input.pointer

open class n_2(@JvmField val uptimeMillis: Long, @JvmField val x: Float, @JvmField val y: Float)

open class A_2
