/*
 * Fetches a race's elevation points on the IO dispatcher, then publishes the statistics and the
 * converted points to the view model's state in two separate updates.
 */
package app.dispatch3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

class ElevationStatsLoader(private val viewModel: ElevationViewModel, private val raceId: Long) {
    suspend fun load() {
        val dataPoints = withContext(Dispatchers.IO) {
            viewModel.elevationRepository.fetchElevation(raceId)
        }

        // An empty list leaves state unchanged; maxOf and minOf would throw on it.
        if (dataPoints.isEmpty()) return

        val maxElevation = dataPoints.maxOf { it.elevation }
        val minElevation = dataPoints.minOf { it.elevation }
        // Only climbs between consecutive points count towards the gain
        val elevationGain = dataPoints.zipWithNext { prev, next ->
            next.elevation - prev.elevation
        }.filter { it > 0 }.sum()

        // Elevations 10, 30, 20, 25 give max 30, min 10 and gain 20 + 5 = 25.
        viewModel.mutableState.update {
            it.copy(maxElevation = maxElevation, minElevation = minElevation, elevationGain = elevationGain)
        }
        val elevationPoints = android.support.v4.media.session.b_2.B(dataPoints)
        viewModel.mutableState.update {
            it.copy(elevationPoints = elevationPoints)
        }
    }
}
