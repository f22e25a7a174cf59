/*
 * Stand-in: L1.i_2 = Compose's IntOffset as app/close/misc/DispatchLambda places with it:
 * a = the packed offset (x in the high 32 bits, y in the low), c(a, b) = the packed sum of two.
 */
package L1

class i_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun c(a: Long, b: Long): Long {
            val x = (a shr 32).toInt() + (b shr 32).toInt()
            val y = a.toInt() + b.toInt()
            return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
        }
    }
}
