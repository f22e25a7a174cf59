/*
 * Reads the stored participant for the event, asks the repository to refresh it only when none is
 * stored, and passes any participant found to the view model's refreshEvents.k.
 */
package app.event.tasks

import app.api.unwrap
import nu.veldezo.event_core.data.model.Participant

class LoadParticipantTask(private val viewModel: StartupViewModel, private val eventId: Long) {

    suspend operator fun invoke() {
        with(viewModel) {
            var participant: Participant? = participantsRepository.getParticipant(eventId)

            if (participant == null) {
                participant = participantsRepository.refreshParticipant(eventId).unwrap()
            }

            participant?.let { refreshEvents.k(it) }
        }
    }
}
