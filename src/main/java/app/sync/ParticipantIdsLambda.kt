/*
 * Sends the ids, e.g. [3, 7] as "3,7", to compareSplits for the current event.
 */
package app.sync

class ParticipantIdsLambda(
    private val repository: ParticipantRepository,
    private val ids: ArrayList<Long>,
) {
    suspend operator fun invoke() = repository.participantApi.compareSplits(
        eventId(),
        ids.joinToString(","),
    )
}
