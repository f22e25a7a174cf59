/*
 * Awaits races, then requests them again from the race repository.
 */
package app.participants

import app.sync.dataOrNull

internal suspend fun ParticipantsViewModel.refreshRaces() {
    awaitRaces()

    raceRepository.getRaces().dataOrNull
}
