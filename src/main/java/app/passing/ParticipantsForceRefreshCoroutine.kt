/*
 * Forwards its duration to the source's participant repository with the GPS flag set to true.
 */
package app.passing

class ParticipantsForceRefreshCoroutine(
    private val source: LiveTrackingSource,
    private val durationMillis: Long,
) {
    suspend operator fun invoke() {
        source.participantsRepository.setGpsEnabled(durationMillis, true)
    }
}
