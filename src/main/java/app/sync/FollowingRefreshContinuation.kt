/*
 * Fetches the participants being followed and returns the response unchanged, storing it through
 * the repository on two of its three paths. An event id of -1 fetches all following; any other id
 * queries that event, where ThemeColors.isMultiEvent() picks both the scope and whether anything
 * is saved.
 */
package app.sync

import app.theme.ThemeColors
import nu.veldezo.event_core.data.model.FollowingResponse

class FollowingRefreshContinuation(
    private val eventId: Long,
    private val repository: ParticipantRepository
) : suspend () -> FollowingResponse {

    override suspend fun invoke(): FollowingResponse {
        val api = repository.participantApi
        if (eventId != -1L) {
            val scope = if (!ThemeColors.isMultiEvent()) "event" else null
            val response = api.getFollowing(eventId, scope)
            // Outside multi-event mode the "event"-scoped result is returned without saving ids or
            // participants.
            if (!ThemeColors.isMultiEvent()) {
                return response
            }
            repository.saveFollowingIds(response.participants.map { it.id })
            repository.saveParticipants(response.participants)
            return response
        }
        // Without an event id all followed participants are fetched.
        val response = api.getAllFollowing()
        repository.saveFollowingIds(response.participants.map { it.id })
        repository.saveParticipants(response.participants)
        return response
    }

    // The event detail view model builds it with a (null) continuation
    constructor(eventId: Long, repository: ParticipantRepository, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(eventId, repository)
}
