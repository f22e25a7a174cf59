/*
 * Suspending action that runs a RaceRequest for one race id through ApiCalls.safeCall and passes
 * the result to handleResponse.
 */
package app.event.tracking

import app.sync.RaceRequest
import network.ApiCalls

class LoadRaceLambda(private val viewModel: TrackingViewModel, private val raceId: Long) {
    suspend operator fun invoke() {
        ApiCalls.handleResponse(ApiCalls.safeCall(RaceRequest(viewModel.raceRepository, raceId, null)))
    }
}
