/*
 * Fetches the participant by id from the view model's participant repository and passes the result
 * to handleResult.
 */
package app.compare

import app.api.handleResult

suspend fun FetchWithTimeoutCoroutine(viewModel: ParticipantDetailViewModel, id: Long) {
    viewModel.participantRepository.fetchById(id).handleResult()
}
