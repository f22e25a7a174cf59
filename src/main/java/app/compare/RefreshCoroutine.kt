package app.compare

import app.api.handleResult

/**
 * Refreshes participants through the view model's participant repository and passes the result to
 * handleResult.
 */
suspend fun RefreshCoroutine(viewModel: ParticipantDetailViewModel) {
    viewModel.participantRepository.refreshParticipants().handleResult()
}
