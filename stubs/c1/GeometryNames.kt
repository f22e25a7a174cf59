/*
 * Stand-ins (P6): Compose geometry under the short names app/close/misc/DispatchLambda uses:
 * a_2 = Offset, b_2 = Rect (served types; their a/b/c/d members are extensions in that file's
 * package), d_2.b = the width of a packed Size.
 */
package c1

typealias a_2 = androidx.compose.ui.geometry.Offset
typealias b_2 = androidx.compose.ui.geometry.Rect

object d_2 {
    @JvmStatic
    fun b(packedSize: Long): Float = Float.fromBits((packedSize shr 32).toInt())
}
