/*
 * Short name of Compose's text-unit helpers: text units as packed Longs, as compiled code
 * holds them (the type in the high bits: 0x1_0000_0000 = sp, 0x2_0000_0000 = em; the Float
 * value's bits in the low 32). q(n) = n.sp, w(value, type) = the packed unit.
 */
package S4

object j_2 {
    @JvmStatic
    fun w(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun q(value: Int): Long = w(value.toFloat(), 0x100000000L)

    // Em units (the type bits of TextUnitType.Em), as app/theme/AppThemeKt2.java's letter spacings
    @JvmStatic
    fun p(value: Double): Long = w(value.toFloat(), 0x200000000L)
}
