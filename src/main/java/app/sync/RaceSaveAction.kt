/*
 * Fetches a race in the current language, saves it through the race DAO, and returns it.
 */
package app.sync

import app.locale.Locale
import nu.veldezo.event_core.data.model.Race

class RaceSaveAction(
    private val syncer: RaceRepository,
    private val raceId: Long,
) {

    suspend operator fun invoke(): Race {
        val race = syncer.raceApi.getRace(raceId, Locale.languageId())
        syncer.raceDao.saveRace(race)
        return race
    }
}
