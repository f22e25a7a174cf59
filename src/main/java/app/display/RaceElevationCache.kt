/*
 * Caches a race's elevation data together with a timestamp.
 */
package app.display

data class RaceElevationCache(
    val raceId: Long,
    val elevationData: List<nu.veldezo.event_core.data.remote.response.ElevationData>,
    val timestamp: Long,
)
