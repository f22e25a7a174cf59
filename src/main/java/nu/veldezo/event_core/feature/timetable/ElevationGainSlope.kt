package nu.veldezo.event_core.feature.timetable

/**
 * Direction of the slope of an elevation segment
 */
enum class ElevationGainSlope { DOWNHILL, UPHILL, FLAT }
