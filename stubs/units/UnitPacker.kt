// Stand-in for the UI toolkit's TextUnit packing (a unit type word and a float value in one Long).
package units

object UnitPacker {
    const val SP = 4294967296L

    /** Packs [value] with the unit [type] (SP = 0x1_0000_0000). */
    @JvmStatic
    fun pack(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun value(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

    @JvmStatic
    fun type(packed: Long): Long = packed and 0xFF00000000L
}
