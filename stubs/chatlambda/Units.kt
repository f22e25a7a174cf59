/*
 * Stand-ins: Compose unit helpers as the merged chat lambda uses them. PixelDensity = a Density
 * (roundToPx of a dp value); PackedOffset = an IntOffset (x high 32 bits, y low); VelocityPacking
 * reads a packed Velocity (x, y as float bits) and describes it.
 */
package units

import kotlin.math.roundToInt

interface PixelDensity {
    val density: Float

    fun roundToPx(dp: Float): Int = (dp * density).roundToInt()
}

class PackedOffset(val packedValue: Long)

object VelocityPacking {
    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

    @JvmStatic
    fun describe(packed: Long): String = "(" + x(packed) + ", " + y(packed) + ") px/sec"
}
