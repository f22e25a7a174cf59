/*
 * Queries participants by name and appends a successful result without clearing the current list.
 */
package app.participants

import app.api.dataOrNull
import app.api.safeApiCall

internal suspend fun ParticipantsViewModel2.searchParticipants(
    searchQuery: String,
) = safeApiCall { participantsRepository.query(name = searchQuery) }.dataOrNull()?.let {
    appendPage(it)
}
