/*
 * Returns range bounds for the chart: 25 above the given maximum, a value shifted down by a factor
 * of 1.1, or the value unchanged.
 */
package app.dispatch3

import na.u
import ta.g_2

// Custom range provider
class ChartRangeProvider : u {

    override fun a(value: Double, maxValue: Double, extraStore: g_2): Double = maxValue + 25

    override fun b(value: Double, extraStore: g_2): Double = value

    /**
     * Non-positive values are multiplied and positive ones divided, so any nonzero value moves
     * down: -10 gives -11 and 10 gives about 9.09.
     */
    override fun c(value: Double, maxValue: Double, extraStore: g_2): Double =
        if (value in Double.NEGATIVE_INFINITY..0.0) value * 1.1 else value / 1.1

    // Unchanged
    override fun d(value: Double, extraStore: g_2): Double = value
}
