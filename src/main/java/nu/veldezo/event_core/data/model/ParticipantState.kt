package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/**
 * A participant's state in the race. The wire values are the lower-case names; the Room cache
 * stores the constant names (ParticipantDao.stateToString).
 */
enum class ParticipantState(
    /** The phase of the race this state belongs to. */
    val raceState: RaceState,
) {
    @Json(name = "before")
    BEFORE(RaceState.BEFORE),

    @Json(name = "during")
    DURING(RaceState.DURING),

    @Json(name = "resumed")
    RESUMED(RaceState.DURING),

    @Json(name = "paused")
    PAUSED(RaceState.DURING),

    @Json(name = "after")
    AFTER(RaceState.AFTER),

    @Json(name = "finished")
    FINISHED(RaceState.AFTER),

    @Json(name = "did_not_finish")
    DID_NOT_FINISH(RaceState.AFTER),

    @Json(name = "disqualified")
    DISQUALIFIED(RaceState.AFTER),

    @Json(name = "did_not_start")
    DID_NOT_START(RaceState.AFTER);
}
