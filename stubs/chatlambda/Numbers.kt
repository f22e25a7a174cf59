/* Stand-in: kotlin.math's roundToInt under the name the merged chat lambda calls. */
package numbers

import kotlin.math.roundToInt

object Rounding {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
