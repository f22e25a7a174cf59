package app.display

/**
 * timestamp records when the elevation data was cached, so it can be checked for age.
 */
data class RaceElevationCache(
    val raceId: Long,
    val elevationData: List<Any>,
    val timestamp: Long,
)
