/*
 * Stand-in names: Compose UI pointer-input internals under the short names app.dispatch6.ActionHolder
 * reads: p_2 = one pointer's change as the gesture code keeps it (a = its id, h = whether it is
 * flagged), m_2.d = whether two pointer ids are the same.
 */
package androidx.compose.ui.input.pointer

class p_2(@JvmField val a: Long, @JvmField var h: Boolean)

object m_2 {
    @JvmStatic
    fun d(a: Long, b: Long): Boolean = a == b
}
