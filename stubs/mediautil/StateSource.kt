/* Stand-in: a source of state snapshots (snapshot() = its current state), as androidx/camera/core/I_2.kt reads it. */
package mediautil

fun interface StateSource {
    fun snapshot(): Any?
}
