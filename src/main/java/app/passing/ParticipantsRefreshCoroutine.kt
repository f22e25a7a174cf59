/*
 * Forwards its delay to the participant repository held by the source, with the GPS flag set to
 * false.
 */
package app.passing

class ParticipantsRefreshCoroutine(
    private val participants: LiveTrackingSource,
    private val delayMillis: Long,
) {
    suspend operator fun invoke() {
        participants.participantsRepository.setGpsEnabled(delayMillis, false)
    }
}
