/*
 * Rounds a Double to the nearest Int, callable statically from Java.
 */
package app.math

import kotlin.math.roundToInt

object MathUtils {
    /**
     * Halves round up (2.5 gives 3, -2.5 gives -2); NaN throws.
     */
    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()
}
