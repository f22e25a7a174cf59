/*
 * Holds one race participant as decoded from JSON, and works out what the screens show from it:
 * race time, initials, position text, a GPS status icon, a follow target and live progress. Most
 * of these results branch on state and on its raceState. The timing results read the clock through
 * DateFormatter.now() on each call, so two calls can give different results. computeProgress in
 * the companion starts from whichever is newer, the last timing passing or the last GPS ping, and
 * estimates the distance covered and the time left. The many alias properties and methods only
 * forward to the snake_case fields or to these results.
 */
package nu.veldezo.event_core.data.model

import M2.G_2
import android.content.Context
import android.support.v4.media.session.z
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dates.DateFormatter
import dates.DateFormatter.formatDuration
import dates.DateFormatter.isOutOfRange
import directions.EventDao
import directions.FollowPrivate
import app.display.GpsDisabledStatus
import app.display.GpsEnabledStatus
import app.display.GpsPausedStatus
import app.display.ParticipantStats
import java.time.Duration
import java.time.ZonedDateTime
import java.util.Locale
import java.util.concurrent.TimeUnit
import nu.veldezo.event_core.data.db.model.GpsPingEntity
import nu.veldezo.shared.data.model.Gender
import status.StatusIcon as ParticipantStatus

/**
 * Field names follow the JSON keys, except personal_url, which is read into personalUrl. With the
 * generated adapter, a field that has a default takes that default when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class Participant(
    val id: Long,
    val first_name: String,
    val last_name: String,
    val chip_code: String?,
    val start_number: String?,
    val start: ZonedDateTime,
    val ranking_start: ZonedDateTime?,
    val finish_time: ZonedDateTime?,
    val race_id: Long,
    val race_distance: Double,
    val current_position: Int? = null,
    val gender: Gender?,
    val state: ParticipantState,
    val positions: Positions,
    val speed: Double,
    val is_following: Boolean,
    val is_linked_participant: Boolean,
    val profile: ParticipantProfile?,
    val event: ParticipantEvent?,
    val race: Race?,
    val last_passing: LastPassing?,
    val paused_at: ZonedDateTime?,
    val order: Int? = null,
    val gps_enabled: Boolean?,
    val can_be_followed: Boolean?,
    val tracx_plus: Boolean? = false,
    @Json(name = "personal_url") val personalUrl: List<ListShortcut> = emptyList(),
    val lastGpsPing: GpsPingEntity? = null,
) {
    fun getFullName(): String = "$first_name $last_name"

    // The participant's event (-1 when the row carries none)
    val eventId: Long get() = event?.id ?: -1L

    // The names most callers read these fields under.
    val firstName: String get() = first_name
    val lastName: String get() = last_name
    val fullName: String @JvmName("fullNameValue") get() = getFullName()
    val isFollowing: Boolean get() = is_following
    val isLinkedParticipant: Boolean get() = is_linked_participant
    val raceId: Long get() = race_id
    /**
     * This is a stored copy made at construction, not a getter. Because every field is a val, the
     * copy always equals start_number.
     */
    val startNumber: String? = start_number
    // The names the participant table writer reads (stored, so its null checks smart-cast)
    val chipCode: String? = chip_code
    val currentPosition: Int? = current_position
    val rankingStart: ZonedDateTime? = ranking_start
    val pausedAt: ZonedDateTime? = paused_at
    val gpsEnabled: Boolean? = gps_enabled
    val canBeFollowed: Boolean? = can_be_followed
    val tracxPlus: Boolean? = tracx_plus
    val raceDistance: Double get() = race_distance
    val finishTime: ZonedDateTime? get() = finish_time
    val lastPassing: LastPassing? get() = last_passing

    // The forms the participant lists, cards, timeline, map and notifications call
    fun computeProgress(): ParticipantStats = computeProgress(this)
    fun compute(): ParticipantStats = computeProgress(this)
    fun stats(): ParticipantStats = computeProgress(this)
    fun initials(): String = getInitials()
    fun displayName(): String = getFullName()
    fun getGpsStatus(): ParticipantStatus = getStatus()
    @get:JvmName("statusValue")
    val status: ParticipantStatus get() = getStatus()
    @get:JvmName("followTargetValue")
    val followTarget: G_2 get() = getFollowTarget()
    val raceNumber: String? get() = start_number
    val participantId: Long get() = id

    /**
     * Before the race the result is zero. During the race it runs from start to time. After the
     * race it runs from start to finish_time, or to time when there is no finish, but
     * DID_NOT_FINISH and DISQUALIFIED give zero. Any span that isOutOfRange rejects also falls
     * back to zero.
     */
    fun getDuration(start: ZonedDateTime, time: ZonedDateTime): Duration = when (state.raceState) {
        RaceState.BEFORE -> Duration.ZERO

        RaceState.DURING -> (Duration.between(start, time))
            .takeUnless { it.isOutOfRange }
            ?: Duration.ZERO

        RaceState.AFTER -> when (state) {
            ParticipantState.DID_NOT_FINISH,
            ParticipantState.DISQUALIFIED -> Duration.ZERO

            else -> (Duration.between(start, finish_time ?: time))
                .takeUnless { it.isOutOfRange }
                ?: Duration.ZERO
        }
    }

    fun formatPace(
        context: Context,
        paceUnit: Int,
    ): String = race_distance.z(context, true, paceUnit)

    /**
     * This counts only from start to finish_time. A missing finish, a negative span or one over
     * 1000 hours gives 00:00:00. For example, a start at 09:00 and a finish at 12:30:15 formats 3
     * h 30 min 15 s.
     */
    fun formatElapsed(): String = finish_time?.let { Duration.between(start, it) }
        ?.takeUnless { it.isNegative || it.toHours() > 1000 }
        ?.formatDuration(
            showHours = true,
            showDays = true
        )
        ?: "00:00:00"

    /**
     * This runs on the live clock through getDuration, so a runner still on course shows the time
     * so far. Days are shown only once the race is over. Dashes for DNF and disqualified take
     * priority over the duration.
     */
    fun getFormattedTime(): String {
        val time = DateFormatter.now()
        val duration = getDuration(start, time)

        return when (state) {
            ParticipantState.DID_NOT_FINISH,
            ParticipantState.DISQUALIFIED -> "--:--:--"

            else -> duration.takeUnless { it.isNegative || it.toHours() > 1000 }
                ?.formatDuration(
                    showHours = false,
                    showDays = state.raceState == RaceState.AFTER
                ) ?: "00:00:00"
        }
    }

    /**
     * The result joins the first letter of the trimmed first name with the first letter of the
     * trimmed last name's first space-separated word. Upper-casing uses Locale.ROOT, so
     * device-locale casing rules do not apply. For example, " anna " and "van dijk" give "AV", and
     * an empty name adds nothing.
     */
    fun getInitials(): String {
        val nameVal =
            first_name.trim().firstOrNull()?.toString().orEmpty()
        val surnameVal = last_name.trim().split(" ").firstOrNull()
            ?.firstOrNull()?.toString().orEmpty()

        return  ("$nameVal$surnameVal").uppercase(Locale.ROOT)
    }

    /**
     * Only a participant who is not followed and has a private profile gets FollowPrivate. Every
     * other case, followed private profiles included, gets EventDao.
     */
    fun getFollowTarget(): G_2 = when {
        is_following -> EventDao(id = id)

        profile?.isPrivate == true -> FollowPrivate(id = id)

        else -> EventDao(id = id)
    }

    /**
     * Outside these five states, and whenever current_position is null, the text is empty.
     */
    fun getPositionText(): String = when (state) {
        ParticipantState.PAUSED,
        ParticipantState.DURING,
        ParticipantState.RESUMED,
        ParticipantState.FINISHED,
        ParticipantState.AFTER -> current_position?.toString().orEmpty()

        else -> ""
    }

    /**
     * The checks run in this order. A race without GPS timelines, or one before or after the race,
     * gives the primary disabled icon. Otherwise paused comes next, then enabled GPS. Anything
     * left, including a null gps_enabled, gives the secondary disabled icon.
     */
    fun getStatus(): ParticipantStatus = when {
        race?.hasGpsTimelines != true -> GpsDisabledStatus.primary
        state.raceState == RaceState.BEFORE -> GpsDisabledStatus.primary
        state.raceState == RaceState.AFTER -> GpsDisabledStatus.primary
        state == ParticipantState.PAUSED -> GpsPausedStatus.instance
        gps_enabled == true -> GpsEnabledStatus.instance
        else -> GpsDisabledStatus.secondary
    }

    companion object {
        /**
         * start is used only as the anchor when there is neither a ping nor a passing.
         */
        fun computeProgress(
            participant: Participant,
            start: ZonedDateTime = participant.start,
        ): ParticipantStats {
            val currentTime = DateFormatter.now()
            var speedMs = participant.speed
            val distanceKm = participant.race_distance
            val lastPassing = participant.last_passing
            val lastGpsPing = participant.lastGpsPing

            // A GPS ping newer than the last timing passing takes precedence
            val useGpsData = lastGpsPing != null &&
                (lastPassing == null || lastGpsPing.timestamp.isAfter(lastPassing.passingTime))

            val timeOnMoving: Long
            val distanceFromStart: Double

            // With GPS data, moving time counts from the ping. Otherwise it counts from the
            // passing, minus the passing's delayedTime. Both are clamped at zero and cut to whole
            // seconds. For example, a passing 60 s ago with a 15 s delay gives 45.
            if (useGpsData) {
                timeOnMoving = TimeUnit.MILLISECONDS.toSeconds(
                    maxOf(0L, DateFormatter.toEpochMillis(currentTime) - DateFormatter.toEpochMillis(lastGpsPing?.timestamp ?: start))
                )
            } else {
                val moveTime = DateFormatter.toEpochMillis(currentTime) - DateFormatter.toEpochMillis(lastPassing?.passingTime ?: start)
                val waitTime = lastPassing?.delayedTime?.toMillis() ?: 0L
                timeOnMoving = TimeUnit.MILLISECONDS.toSeconds(maxOf(0L, moveTime - waitTime))
            }

            // During the race with GPS data, the ping's own distance is used. Otherwise it is the
            // passing's distance plus moving seconds times speed. Both are capped at the race
            // distance. For example, a passing at 10.0, then 45 s at 0.005 per second, gives
            // 10.225.
            distanceFromStart = when (participant.state.raceState) {
                RaceState.BEFORE -> 0.0

                RaceState.DURING -> if (useGpsData) {
                    minOf(lastGpsPing?.distanceFromStart ?: 0.0, distanceKm)
                } else {
                    minOf((lastPassing?.distanceFromStart ?: 0.0) + (timeOnMoving * speedMs), distanceKm)
                }

                RaceState.AFTER -> distanceKm
            }

            // progress is the covered fraction, so 10.225 of 21.1 gives about 0.48.
            val remainingDistance = distanceKm - distanceFromStart
            val progress = distanceFromStart / distanceKm

            val eta: Double
            // eta is the remaining distance divided by the ping's speed or the participant's
            // speed, and zero when that speed is not positive. It is cut to whole seconds when the
            // stats are built.
            if (useGpsData) {
                eta = if (lastGpsPing!!.speed > 0) remainingDistance / lastGpsPing.speed.toDouble() else 0.0
            } else {
                eta = if (speedMs > 0) remainingDistance / speedMs else 0.0
            }

            return ParticipantStats(
                participant = participant,
                progress = progress.toFloat(),
                distance = distanceFromStart,
                totalDistance = distanceKm,
                estimatedSecondsRemaining = eta.toLong(),
                estimatedFinishTime = ZonedDateTime.now().plusSeconds(eta.toLong()),
                secondsSincePassing = timeOnMoving
            )
        }
    }
    /** Directions to this participant's detail sheet (argument participantId). */
    fun detailDirections(): androidx.navigation.NavDirections = object : androidx.navigation.NavDirections {
        // The destination is the participant detail bottom sheet.
        override val actionId: Int
            get() = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.participantDetailBottomSheetFragment
        // A new Bundle is built on each read and holds only id.
        override val arguments: android.os.Bundle
            get() = android.os.Bundle().apply { putLong("participantId", id) }
    }

    // The names other screens read these fields under
    val startTime: java.time.ZonedDateTime get() = start
    @get:JvmName("formattedTimeText") val formattedTime: String get() = getFormattedTime()

    // The names the participant card of app/ui/content/ContentRenderer reads: favourite
    // (followed), its progress now, and its last known position (the latest GPS ping, else the
    // last passing) that restarts the card's blink effect when it changes.
    val isFavourite: Boolean get() = is_following
    fun progress(): app.display.ParticipantStats = computeProgress()
    fun lastPosition(): Any? = lastGpsPing ?: last_passing

    // The replay participant list reads the profile (avatar) under this name
    val userProfile: ParticipantProfile? get() = profile

    // What the participant detail's before/after screens read: its start times, and whether it
    // has finished
    val timing: ParticipantTiming get() = ParticipantTiming(start)
    /**
     * Only FINISHED counts. AFTER, DID_NOT_FINISH and DISQUALIFIED do not.
     */
    val isFinished: Boolean get() = state == ParticipantState.FINISHED
    /** The result details a selfie's participant overlay shows (its finish time; null until finished). */
    val details: java.time.ZonedDateTime? get() = finish_time
}

/** A participant's start time as the server sends it (the before screen waits for it). */
data class ParticipantTiming(val rawStart: java.time.ZonedDateTime?)

// The race-finish dialog's title (RaceFinishDialogFragment via app.timeline.FragmentObserver): the finish time
fun Participant.Companion.finishLabel(participant: Participant): String = participant.getFormattedTime()
