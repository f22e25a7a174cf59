package tracking

import nu.veldezo.event_core.data.model.Race
import app.prefs.AppPreferences

/**
 * Picks the race to show and sets it in the view model: the saved race, else the race of the
 * profile's participant, else the last viewed race, else the first race.
 */
private suspend fun TrackingMapViewModel.selectRace(races: List<Race>) {
  // A race id already set wins over every other source.
  val savedRaceId = raceIdData.value
  val participantRaceId =
    profileRepository.getProfile()?.participant?.let {
      participantsRepository.observeParticipant(it.id)?.race
    }?.id?.takeIf { id -> races.any { it.id == id } }
  val lastViewedRaceId =
    AppPreferences.getLastViewedRaceId()?.takeIf { id ->
      races.any { it.id == id }
    }
  // With an empty list and no saved id, the id is -1.
  val raceId =
    savedRaceId
      ?: participantRaceId
      ?: lastViewedRaceId
      ?: races.firstOrNull()?.id
      ?: -1L

  setRaceId(raceId)
}
