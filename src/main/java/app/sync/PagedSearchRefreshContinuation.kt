/*
 * Searches participants by query alone, with no filter and no ThemeColors.now() argument, caches
 * the page's items through the repository and returns the full page.
 */
package app.sync

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection

class PagedSearchRefreshContinuation(
    private val repository: ParticipantRepository,
    private val query: String
) : suspend () -> PagedCollection<Participant> {

    override suspend fun invoke(): PagedCollection<Participant> {
        val page = repository.participantApi.searchParticipants(query)
        repository.saveParticipants(page.items)
        return page
    }
}
