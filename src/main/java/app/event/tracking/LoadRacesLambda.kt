/*
 * Suspending action that fetches races with timelines from the view model's race repository and
 * passes the response to handleResponse.
 */
package app.event.tracking

import app.sync.RaceRepository
import network.ApiCalls

class LoadRacesLambda(private val viewModel: TrackingViewModel) {
    suspend operator fun invoke() {
        ApiCalls.handleResponse(RaceRepository.fetchRacesWithTimelines(viewModel.raceRepository))
    }
}
