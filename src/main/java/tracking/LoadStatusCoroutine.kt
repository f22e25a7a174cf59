/*
 * Fetches races with their timelines and passes the result through handleResponse.
 */
package tracking

import api.handleResponse

internal class LoadStatusCoroutine(private val viewModel: TrackingMapViewModel) {
    suspend operator fun invoke() {
        viewModel.raceRepository.fetchRacesWithTimelines().handleResponse()
    }
}
