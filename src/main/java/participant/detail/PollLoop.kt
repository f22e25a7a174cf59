/*
 * Every minute, asks the repository for the participant's latest passing, until cancelled.
 */
package participant.detail

import kotlinx.coroutines.delay

suspend fun ParticipantDetailViewModel.pollLoop() {
    while (true) {
        fk.a_2.a.c("POLLING: FETCHING")
        livePassingRepository.retrieveLastForParticipant(args.participantId)

        delay(60_000)
    }
}
