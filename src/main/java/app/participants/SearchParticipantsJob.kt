package app.participants

import app.sync.dataOrNull
import app.sync.safeApiCall

/**
 * Appends the results to the current list without clearing it; a failed call leaves the list
 * unchanged.
 */
internal suspend fun ParticipantsViewModel.searchParticipants(
    searchQuery: String,
) = safeApiCall { participantsRepository.query(name = searchQuery) }.dataOrNull?.let {
    appendPage(it)
}
