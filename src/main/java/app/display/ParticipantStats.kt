/*
 * Derives display text for one participant's race stats, choosing each value from the race state
 * of the participant's current state: zero or empty before the start, live progress, distance and
 * estimate during, and race distance or recorded finish after. Status texts pick a string resource
 * for each participant state and fill it with distance and pace. Pace is computed in the companion
 * from elapsed time over covered distance and scaled by the distance unit chosen in
 * AppPreferences, which lastUpdatedText also reads for its unit label. The tracking map reaches
 * the same texts through the alias members at the end.
 */
package app.display

import android.content.Context
import app.prefs.AppPreferences
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dates.currentDateTime
import dates.formatDuration
import dates.formatHoursAndMinutes
import format.formatDistance
import java.time.Duration
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.UnitDistance

/**
 * Holds a snapshot of progress, distances and timing estimates; the stored progress and distance
 * are read only while the race state is DURING.
 */
data class ParticipantStats(
    val participant: Participant,
    val progress: Float,
    val distance: Double,
    val totalDistance: Double,
    val estimatedSecondsRemaining: Long,
    val estimatedFinishTime: ZonedDateTime,

    val secondsSincePassing: Long,
) {
    /**
     * Clamps by state, so a stale progress value cannot show before the start or after the finish;
     * a finished runner with progress 0.93 reads 1.
     */
    val progressFraction: Float
        get() = when (participant.state.raceState) {
            RaceState.BEFORE -> 0f
            RaceState.DURING -> progress
            RaceState.AFTER -> 1f
        }

    /**
     * Reads only the race state of the argument; after the race it reports the participant's race
     * distance rather than the last covered distance.
     */
    fun distanceFor(state: ParticipantState): Double {
        return when (state.raceState) {
            RaceState.BEFORE -> 0.0
            RaceState.DURING -> distance
            RaceState.AFTER -> participant.raceDistance
        }
    }

    /**
     * The parameter totalDistance shadows the property of the same name; when it is null, the
     * state-based distance is formatted, rounded.
     */
    fun formatDistance(context: Context, totalDistance: Double? = null) =
        (totalDistance ?: distanceFor(participant.state)).formatDistance(context, round = true)

    /**
     * After the race, DNF and DSQ show a placeholder; other finishes prefer the recorded finish
     * time and fall back to the estimate when it is null.
     */
    fun formatFinishTime(): String {
        return when (participant.state.raceState) {
            RaceState.BEFORE -> ""
            RaceState.DURING -> estimatedFinishTime.formatHoursAndMinutes()
            RaceState.AFTER -> {
                when (participant.state) {
                    ParticipantState.DID_NOT_FINISH,
                    ParticipantState.DISQUALIFIED,
                    -> "--:--"

                    else -> (participant.finishTime ?: estimatedFinishTime).formatHoursAndMinutes()
                }
            }
        }
    }

    fun lastUpdatedText(context: Context): String {
        val measureText = AppPreferences.distanceUnit.unitResId.let(context::getString)
        val distanceText = (participant.lastPassing?.distanceFromStart ?: 0.0).formatDistance(context, round = false)
        // Negative elapsed seconds clamp to zero, so a passing time ahead of the clock reads as
        // just now.
        val minutes = (secondsSincePassing / 60).coerceAtLeast(0)
        // minutes in one day
        val hours = 24 * 60L
        // Integer division picks the unit: 7500 s gives 125 minutes, shown as 2 hours ago; 3000
        // minutes gives 2 days ago.
        return when {
            minutes < 1 -> context.getString(R.string.gps_last_updated_just_now, distanceText, measureText)
            minutes < 60 -> context.getString(R.string.gps_last_updated_min_ago, minutes, distanceText, measureText)
            minutes < hours -> context.getString(R.string.gps_last_updated_hour_ago, minutes / 60, distanceText, measureText)
            else -> context.getString(R.string.gps_last_updated_days_ago, minutes / hours, distanceText, measureText)
        }
    }

    /**
     * An explicit state overrides the participant's own; distanceValue feeds only the PAUSED,
     * DURING and RESUMED text and defaults to the stored distance.
     */
    fun statusText(context: Context, state: ParticipantState? = null, distanceValue: Double = distance): String {
        return when (state ?: participant.state) {
            ParticipantState.BEFORE -> context.getString(R.string.general_participant_status_before, participant.formatPace(context, 1))
            ParticipantState.PAUSED,
            ParticipantState.DURING,
            ParticipantState.RESUMED,
            -> {
                context.getString(
                    R.string.general_participant_status_during,
                    distanceValue.formatDistance(context, round = false),
                    participant.formatPace(context, 2),
                )
            }
            ParticipantState.AFTER,
            ParticipantState.FINISHED,
            -> {
                context.getString(R.string.general_participant_status_after_finished, participant.formatPace(context, 1))
            }
            ParticipantState.DID_NOT_FINISH -> context.getString(R.string.general_participant_status_dnf)
            ParticipantState.DISQUALIFIED -> context.getString(R.string.general_participant_status_dsq)
            ParticipantState.DID_NOT_START -> context.getString(R.string.general_participant_status_dns)
        }
    }

    /**
     * Same branches as statusText except the active one: the distance comes from distanceFor on
     * the participant's own state, not the passed state, and pace is requested with 1 instead of
     * 2.
     */
    fun statusTextWithDistance(context: Context, state: ParticipantState? = null): String {
        return when (state ?: participant.state) {
            ParticipantState.BEFORE -> context.getString(R.string.general_participant_status_before, participant.formatPace(context, 1))
            ParticipantState.PAUSED,
            ParticipantState.DURING,
            ParticipantState.RESUMED,
            -> {
                context.getString(
                    R.string.general_participant_status_during,
                    distanceFor(participant.state).formatDistance(context, round = false),
                    participant.formatPace(context, 1),
                )
            }
            ParticipantState.AFTER,
            ParticipantState.FINISHED,
            -> {
                context.getString(R.string.general_participant_status_after_finished, participant.formatPace(context, 1))
            }
            ParticipantState.DID_NOT_FINISH -> context.getString(R.string.general_participant_status_dnf)

            ParticipantState.DISQUALIFIED -> context.getString(R.string.general_participant_status_dsq)

            ParticipantState.DID_NOT_START -> context.getString(R.string.general_participant_status_dns)
        }
    }

    /** The pace of these stats in the unit set in the preferences (ParticipantStats.formatPace); [unit] is not read. */
    @Suppress("UNUSED_PARAMETER")
    fun formatPace(context: Context, unit: Any?): String = formatPace(this)

    /** The progress as a whole percentage (0 to 100), as the progress rings take it. */
    fun progressPercent(): Int = (progressFraction * 100).toInt()

    companion object {
        // Returns the placeholder when no distance is covered or when the participant's duration
        // from start to now is zero.
        fun formatPace(stats: ParticipantStats): String {
            val unit = AppPreferences.distanceUnit
            val now = currentDateTime()
            val p = stats.participant
            val distance = stats.distanceFor(p.state)
            val duration = if (distance <= 0) Duration.ZERO else p.getDuration(p.start, now)
            if (duration == Duration.ZERO) return "--:--"
            // milliseconds per kilometre, scaled to the selected unit
            val paceMs = duration.toMillis() / (distance / UnitDistance.KILOMETERS.length)
            val paceDuration = Duration.ofMillis((paceMs * unit.paceFactor).toLong())
            return paceDuration.formatDuration(PaceFormatter(), true)
        }
    }

    // The time since the last passing under the name the participant card reads it
    val elapsedTimeSec: Long get() = secondsSincePassing

    // The tracking map's subtitle names: info is the participant, subtitle its status line,
    // passingSubtitle the status line at a given distance along the timeline
    val info: Participant get() = participant
    /**
     * The passing value replaces the stored distance only in the active-state text; other states
     * ignore it.
     */
    fun subtitle(context: Context, state: ParticipantState?): String = statusText(context, state)
    fun passingSubtitle(context: Context, state: ParticipantState?, passing: Double): String = statusText(context, state, passing)
}
