/*
 * Fetches the race by id from the view model's race repository and passes the result to
 * handleResult.
 */
package app.compare

import app.api.handleResult

suspend fun FetchSettingsCoroutine(viewModel: ParticipantDetailViewModel, id: Long) {
    viewModel.raceRepository.fetchById(id).handleResult()
}
