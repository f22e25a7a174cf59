package metrics

import kotlin.math.roundToInt

/** Pixel helpers of the chat view holders. */
object DensityUtils {
    /** A dimension in pixels rounded to whole pixels (2.5 gives 3). */
    @JvmStatic
    fun toRoundedInt(value: Float): Int = value.roundToInt()
}
