/*
 * Sends unfollowParticipant with the timestamp and current theme color, ignoring the result and
 * storing nothing.
 */
package app.sync

suspend fun ParticipantRepository.participantRefresh(timestamp: Long) {
    participantApi.unfollowParticipant(
        timestamp,
        getCurrentThemeColor()
    )
}
