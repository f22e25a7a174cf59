/* Stand-in: a listener told a state snapshot (onStateChanged), as androidx/camera/core/I_2.kt posts mediautil.StateSource snapshots to it. */
package listeners

fun interface StateListener {
    fun onStateChanged(state: Any?)
}
