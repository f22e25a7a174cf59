/*
 * Supplies Y-axis bounds with headroom above the largest value, a step of 1, and an offset equal
 * to the minimum.
 */
package app.replay

import axis.RangeProvider
import data.ExtraStore

/** A [RangeProvider] that returns a maximum Y value based on the range of the data. */
class ChartRangeProvider : RangeProvider {
    override fun getMaxY(
        minY: Double,
        maxY: Double,
        extraStore: ExtraStore,
    ): Double {
        // A zero maximum becomes 1.0 so the axis keeps some height; e.g. maxY 0 gives ceil(1.2) =
        // 2, and maxY 7.3 gives ceil(8.76) = 9.
        val calculatedMaxY = if (maxY == 0.0) 1.0 else maxY
        val extraYSpace = calculatedMaxY * 1.2

        return kotlin.math.ceil(extraYSpace)
    }

    override fun getStep(
        minY: Double,
        extraStore: ExtraStore,
    ): Double {
        return 1.0
    }

    override fun getMinY(
        minY: Double,
        maxY: Double,
        extraStore: ExtraStore,
    ): Double {
        // Positive minima are clamped to 0; zero or negative minima pass through unchanged.
        if (minY > 0) {
            return 0.0
        }

        return minY
    }

    override fun getOffset(minY: Double, extraStore: ExtraStore): Double {
        return minY
    }
}
