/*
 * Supplies chart axis bounds: both X bounds pass through unchanged, the Y minimum is pinned to
 * zero unless the data goes negative, and the Y maximum is computed from the multiplier alone.
 */
package app.weather

import chart.RangeProvider
import chartextras.ExtraStore
import kotlin.math.ceil

class CapacityPolicy : RangeProvider {
    override fun maxY(
        capacity: Double,
        multiplier: Double,
        extraStore: ExtraStore,
    ): Double {
        // A zero multiplier is treated as 1, so the top never collapses to 0. For example,
        // multiplier 3 gives ceil(4.8) = 5, and multiplier 0 gives ceil(1.6) = 2.
        return ceil(
            (if (multiplier == 0.0) {
                1.0
            } else {
                multiplier
            }) * 1.6
        )
    }

    override fun minX(
        value: Double,
        extraStore: ExtraStore,
    ): Double {
        return value
    }

    override fun minY(
        value: Double,
        maxValue: Double,
        extraStore: ExtraStore,
    ): Double {
        // Any positive minimum is lowered to 0 so the axis starts at the baseline. Negative or
        // zero values are kept as given.
        return if (value > 0.0) {
            0.0
        } else {
            value
        }
    }

    override fun maxX(
        value: Double,
        extraStore: ExtraStore,
    ): Double {
        return value
    }
}
