/*
 * Stand-in: Compose geometry under the short name app/close/misc/DispatchLambda uses: d_2.b = the
 * width of a packed Size.
 */
package c1

object d_2 {
    @JvmStatic
    fun b(packedSize: Long): Float = Float.fromBits((packedSize shr 32).toInt())
}
