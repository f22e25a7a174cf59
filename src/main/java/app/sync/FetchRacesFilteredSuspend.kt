package app.sync

import app.api.dataOrNull
import kotlin.coroutines.Continuation
import nu.veldezo.event_core.data.model.Race

/**
 * Fetches the races of an event with the given include (e.g. "route": what the route map needs)
 * and stores them, with or without their timelines; a failed fetch gives no races.
 */
class FetchRacesFilteredSuspend(
    val raceRepository: RaceRepository,
    val eventId: Long,
    val include: String,
    val withTimelines: Boolean,
    val continuation: Continuation<*>?,
) : suspend () -> List<Race> {
    override suspend fun invoke(): List<Race> =
        raceRepository.fetchRacesWithTimelines(eventId, include, withTimelines).dataOrNull().orEmpty()
}
