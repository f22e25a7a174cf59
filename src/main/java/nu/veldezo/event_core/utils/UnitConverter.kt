/*
 * Groups two enums in the companion: measurement systems, each carrying a lowercase raw string,
 * and the kinds of quantity a value can have.
 */
package nu.veldezo.event_core.utils

class UnitConverter {
    companion object {
        enum class UnitMeasurementType(val rawValue: String) {
            METRIC("metric"),
            IMPERIAL("imperial"),
            UNKNOWN("unknown")
        }

        enum class UnitType {
            DISTANCE,
            SPEED,
            TEMPERATURE,
            VOLUME,
            TIME_DISTANCE,
            PRESSURE,
            UNKNOWN
        }
    }
}
