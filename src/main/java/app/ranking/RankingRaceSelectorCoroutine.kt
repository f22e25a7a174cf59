package app.ranking

import app.api.dataOrNull
import app.prefs.AppPreferences

internal suspend fun RankingViewModel.rankingRaceSelector() {
    refreshAll()
    // Fall back to the locally stored races, longest distance first
    val raceList = raceRepository.fetchRaces().dataOrNull() ?: raceRepository.raceDao.getRacesByDistance()
    // The stored id is used only when it is not the -1 sentinel and still matches a race in the
    // list.
    val lastViewedRaceId = AppPreferences.defaultPreferences.getLong("last_viewed_ranking_race", -1L)
        .takeIf { it != -1L }?.takeIf { raceList.any { race -> race.id == it } }

    // Keep the current race, else the last viewed race if available, else the first race
    selectRanking(selectedRankingIdLiveData.value ?: lastViewedRaceId ?: raceList.firstOrNull()?.id)

    // With no races at all, the selection above got null, so races are fetched again.
    if (raceList.isEmpty()) {
        raceRepository.fetchRaces()
    }
}
