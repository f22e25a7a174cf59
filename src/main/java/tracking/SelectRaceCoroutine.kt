/*
 * Turns GPS on for the given participant through the participants repository.
 */
package tracking

@Suppress("unused")
suspend fun selectRaceCoroutine(viewModel: TrackingViewModel, participantId: Long) {
    viewModel.participantsRepository.setGpsEnabled(participantId, true)
}
