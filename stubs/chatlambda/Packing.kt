/* Stand-in: packs two floats in a long (x high 32 bits, y low), as Compose's Velocity/Offset do. */
package packing

object FloatPacking {
    @JvmStatic
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
