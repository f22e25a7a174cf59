/*
 * Loads the first page of a race's participants after awaiting races, puts it in place of the
 * current list, and then ends the refresh.
 */
package app.participants

import app.sync.dataOrNull
import app.sync.safeApiCall

internal suspend fun ParticipantsViewModel.loadRankingPage(
    selectedRaceId: Long,
) {
    awaitRaces()

    val pagedParticipants =
        safeApiCall {
            // A race id of -1 is sent as a null raceId instead of as an id.
            participantsRepository.query(
                raceId = selectedRaceId.takeIf { it != -1L },
            )
        }.dataOrNull

    // Replace the current list with the loaded page
    pagedParticipants?.let {
        appendPage(it, isNewQuery = true)
    }

    // This runs even when the call fails, because a failure only skips the append.
    onRefreshFinished()
}
