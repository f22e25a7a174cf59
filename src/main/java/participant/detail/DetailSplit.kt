package participant.detail

import nu.veldezo.event_core.data.model.MellaRelStatsItem
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Split

/**
 * A passed split of the participant as the after screen's last-split row shows it: [kilometer] the
 * distance covered at it in km (the split's share of the race distance, in metres), [time] its
 * passing time since the start.
 */
data class DetailSplit(
    val kilometer: Double,
    val time: SplitTime,
) {
    companion object {
        /** The participant's splits (the model [Split]s among [splits]) in passing order. */
        fun listOf(splits: List<Any>, raceDistance: Double): List<DetailSplit> =
            splits.filterIsInstance<Split>().map { split ->
                DetailSplit(
                    raceDistance / 1000.0 * split.percentage / 100.0,
                    SplitTime(split.passing.toMillis()),
                )
            }
    }
}

/** A split's passing time since the start. */
data class SplitTime(val millis: Long)

/**
 * The stats of the during/after screens: [coreStats] the grid's (label, value) pairs, [legs] the
 * multi-sport legs of the participant's race and [state] its race state.
 */
data class DetailStats(
    val coreStats: List<Pair<String, String>>,
    val legs: List<MellaRelStatsItem>,
    val state: RaceState,
)

/** The participant with its passed splits (the after screen's loading view waits for a first one). */
data class ParticipantJourney(val participant: Participant?, val journey: List<DetailSplit>)

/** A message the detail screens show in a dialog. */
data class DetailAlert(val message: String)
