/*
 * Searches participants by query and optional filter id, passing ThemeColors.now(), and returns
 * the resulting page.
 */
package app.sync

import app.theme.ThemeColors
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection

class PagedParticipantsRefreshContinuation(
    private val repository: ParticipantRepository,
    private val query: String,
    private val filterId: Long?
) : suspend () -> PagedCollection<Participant> {

    override suspend fun invoke(): PagedCollection<Participant> {
        val page = repository.participantApi.searchParticipants(ThemeColors.now(), query, filterId)
        // Only the items are cached; paging data goes back to the caller unstored.
        repository.saveParticipants(page.items)
        return page
    }
}
