package nu.veldezo.event_core.data.model

import app.display.FeatureType
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * Represents a distance unit.
 *
 * @property length The length of the unit in meters. For KM it is 1000, 1609.344 for Miles.
 * @param unitResId String resource of the unit.
 */
enum class UnitDistance(
    override val unitResId: Int,
    val length: Double,
    /** Distance of the unit relative to KM. Used for converting a pace in KM to this unit. */
    val paceFactor: Double
) : FeatureType {
    /**
     * paceFactor equals length / 1000, e.g. 1609.344 / 1000 = 1.609344 for miles.
     */
    KILOMETERS(
        R.string.unit_distance_km,
        length = 1_000.0,
        paceFactor = 1.0
    ),
    /**
     * A pace of 5 min/km becomes 5 × 1.609344 ≈ 8.05 min/mile.
     */
    MILES(
        R.string.unit_distance_miles,
        length = 1_609.344,
        paceFactor = 1.609344
    );
}
