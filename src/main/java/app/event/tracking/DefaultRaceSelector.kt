package app.event.tracking

import nu.veldezo.event_core.data.model.Race
import app.prefs.AppPreferences

/**
 * Select the default event in the follow order
 * 1. The current selection
 * 2. The user's selected race in profile settings
 * 3. Most recently viewed event
 * 4. The first event in the list
 */
suspend fun AppUserService.selectDefaultRace(races: List<Race>) {
    val previousId = selectedRaceId.d()

    val profile = profileRepository.getProfile()
    val profileId = profile?.participant?.let {
        // Profile and recent-view ids count only if that race is in the given list.
        participantsRepository.dataSource.getParticipantById(it.id)
    }?.race?.id?.takeIf { eventId -> races.any { it.id == eventId } }

    val recentViewedId = AppPreferences.lastViewedEventId.takeIf { id ->
        races.any { it.id == id }
    }

    // Falls back to -1 when the list is empty and no id was found.
    selectRace(previousId ?: profileId ?: recentViewedId ?: races.firstOrNull()?.id ?: -1)
}
