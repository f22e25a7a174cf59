package app.dispatch3

/**
 * The change between two points of the course that the timetable screen shows under its map:
 * distance between them, distance covered today, elevation difference, and whether it is a gain.
 */
data class ElevationChange(
    val differenceDistance: Double,
    val todayDifferenceDistance: Double,
    val differenceElevation: Double,
) {
    val isGain: Boolean get() = differenceElevation > 0.0
}
