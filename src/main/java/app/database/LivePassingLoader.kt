/*
 * Turns the rows of a query result into a list of LivePassing objects, each holding a fully built
 * Participant. The constructor keeps the dao and the query. call() takes the database and two
 * converter delegates from the dao, gets a cursor for the query, looks up every column index once,
 * then walks the rows in order, building a Participant and wrapping it with the passing's own
 * fields. The cursor is closed in a finally block on every path, and finalize() calls query.h()
 * when the loader itself is collected.
 */
package app.database

import X2.w_2
import X2.y_2
import com.google.android.gms.internal.measurement.U1_2
import com.google.common.reflect.d_2
import converters.AppConverters
import java.time.Duration
import java.time.ZonedDateTime
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.db.model.GpsPingEntity
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.shared.data.model.Gender
import shared.GenderConverter

/**
 * Implements Callable, so the load can be handed to anything that expects one. All inputs come
 * through the constructor, and call() takes no arguments.
 */
class LivePassingLoader(
    val dao: LivePassingDao,
    val query: y_2,
    val type: Int,
) : Callable<List<LivePassing>> {

    override fun call(): List<LivePassing> {
        val database: w_2 = dao.db
        // These are local delegated properties, so the Lazy behind converters is read only when a
        // row first needs a conversion; with an empty cursor it is never touched. The cast to
        // Lazy<AppConverters> is unchecked, so a wrong element type would show up only at that
        // first read inside the loop.
        @Suppress("UNCHECKED_CAST")
        val converters: AppConverters by dao.lazyPassingDao as Lazy<AppConverters>
        val genderConverter: GenderConverter by dao.sharedConverters

        // The cursor returned here belongs to this method. The finally block below closes it on
        // every path, including the error() throws inside the loop.
        val cursor = d_2.p0(database, query, false)
        try {
            // Column positions are looked up by name once, before the loop, and every getter below
            // reads through these stored indices. The participant's fields carry a participant_
            // prefix, which keeps them apart from the passing's own speed and race_id columns.
            val idIndex = U1_2.b0(cursor, "id")
            val passingTimeIndex = U1_2.b0(cursor, "passing_time")
            val speedIndex = U1_2.b0(cursor, "speed")
            val timelineIndex = U1_2.b0(cursor, "timeline")
            val timelineNameIndex = U1_2.b0(cursor, "timeline_name")
            val raceIdIndex = U1_2.b0(cursor, "race_id")
            val distanceFromStartIndex = U1_2.b0(cursor, "distance_from_start")
            val lapIndex = U1_2.b0(cursor, "lap")
            val delayedTimeIndex = U1_2.b0(cursor, "delayed_time")
            val participantIdIndex = U1_2.b0(cursor, "participant_id")
            val firstNameIndex = U1_2.b0(cursor, "participant_first_name")
            val lastNameIndex = U1_2.b0(cursor, "participant_last_name")
            val chipCodeIndex = U1_2.b0(cursor, "participant_chip_code")
            val startNumberIndex = U1_2.b0(cursor, "participant_start_number")
            val startIndex = U1_2.b0(cursor, "participant_start")
            val rankingStartIndex = U1_2.b0(cursor, "participant_ranking_start")
            val finishTimeIndex = U1_2.b0(cursor, "participant_finish_time")
            val participantRaceIdIndex = U1_2.b0(cursor, "participant_race_id")
            val raceDistanceIndex = U1_2.b0(cursor, "participant_race_distance")
            val currentPositionIndex =
                U1_2.b0(cursor, "participant_current_position")
            val genderIndex = U1_2.b0(cursor, "participant_gender")
            val stateIndex = U1_2.b0(cursor, "participant_state")
            val positionsIndex = U1_2.b0(cursor, "participant_positions")
            val participantSpeedIndex = U1_2.b0(cursor, "participant_speed")
            val isFollowingIndex = U1_2.b0(cursor, "participant_is_following")
            val isLinkedIndex =
                U1_2.b0(cursor, "participant_is_linked_participant")
            val profileIndex = U1_2.b0(cursor, "participant_profile")
            val eventIndex = U1_2.b0(cursor, "participant_event")
            val raceIndex = U1_2.b0(cursor, "participant_race")
            val lastPassingIndex = U1_2.b0(cursor, "participant_last_passing")
            val pausedAtIndex = U1_2.b0(cursor, "participant_paused_at")
            val orderIndex = U1_2.b0(cursor, "participant_order")
            val gpsEnabledIndex = U1_2.b0(cursor, "participant_gps_enabled")
            val canBeFollowedIndex =
                U1_2.b0(cursor, "participant_can_be_followed")
            val tracxPlusIndex = U1_2.b0(cursor, "participant_tracx_plus")
            val personalUrlIndex = U1_2.b0(cursor, "participant_personalUrl")
            val lastGpsPingIndex = U1_2.b0(cursor, "participant_lastGpsPing")

            // Sizing the list by the row count means that 50 rows, for example, fill it without it
            // growing. Rows are added in cursor order, so the query's ordering is kept.
            val result = ArrayList<LivePassing>(cursor.count)
            while (cursor.moveToNext()) {
                val id: Int = cursor.getInt(idIndex)
                // A NULL passing_time reaches toZonedDateTime as null. If the converter returns
                // null, error() throws an IllegalStateException, which aborts the whole load
                // rather than skipping the row.
                val passingTime: ZonedDateTime = converters.toZonedDateTime(
                    if (cursor.isNull(passingTimeIndex)) null else cursor.getString(
                        passingTimeIndex
                    )
                ) ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                val speed: Double = cursor.getDouble(speedIndex)
                val timelineJson: String? =
                    if (cursor.isNull(timelineIndex)) null else cursor.getString(timelineIndex)
                // A NULL timeline column and a null result from the json chain both end in
                // error(), so every LivePassing has a timeline.
                val timeline: TimingLoop = (if (timelineJson == null) null else
                    converters.json.a(TimingLoop::class.java).b(timelineJson))
                    ?: error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.TimingLoop', but it was NULL.")
                val timelineName: String? = if (cursor.isNull(timelineNameIndex)) null else cursor.getString(
                    timelineNameIndex
                )
                val raceId: Int = cursor.getInt(raceIdIndex)
                val distanceFromStart: Double = cursor.getDouble(distanceFromStartIndex)
                val lap: Int = cursor.getInt(lapIndex)
                // The long is written out as its decimal text and fed to the json chain for
                // Duration, so a stored 1500 is passed on as "1500". Only a NULL column gives a
                // null delay without calling the chain.
                val delayedTime: Duration? = if (cursor.isNull(delayedTimeIndex)) null else
                    converters.json.a(Duration::class.java)
                        .b(
                            java.lang.Long.valueOf(cursor.getLong(delayedTimeIndex)).toString()
                        )
                val participantId: Long = cursor.getLong(participantIdIndex)
                // The names are read straight into non-null Strings, so these two columns are
                // treated as required.
                val firstName: String = cursor.getString(firstNameIndex)
                val lastName: String = cursor.getString(lastNameIndex)
                val chipCode: String? =
                    if (cursor.isNull(chipCodeIndex)) null else cursor.getString(chipCodeIndex)
                val startNumber: String? = if (cursor.isNull(startNumberIndex)) null else
                    cursor.getString(startNumberIndex)
                // start is required, like passing_time, while rankingStart, finishTime and
                // pausedAt below keep a null from the converter as a missing value.
                val start: ZonedDateTime = converters.toZonedDateTime(
                    if (cursor.isNull(startIndex)) null else cursor.getString(
                        startIndex
                    )
                ) ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                val rankingStart: ZonedDateTime? = converters.toZonedDateTime(
                    if (cursor.isNull(rankingStartIndex)) null else cursor.getString(
                        rankingStartIndex
                    )
                )
                val finishTime: ZonedDateTime? = converters.toZonedDateTime(
                    if (cursor.isNull(finishTimeIndex)) null else cursor.getString(finishTimeIndex)
                )
                val participantRaceId: Long = cursor.getLong(participantRaceIdIndex)
                val raceDistance: Double = cursor.getDouble(raceDistanceIndex)
                val currentPosition: Int? = if (cursor.isNull(currentPositionIndex)) null else
                    cursor.getInt(currentPositionIndex)
                // Gender goes through the shared converter rather than AppConverters, and a NULL
                // column is passed to fromString as null.
                val gender: Gender? =
                    genderConverter.fromString(if (cursor.isNull(genderIndex)) null else cursor.getString(genderIndex))
                // participant_state is read without a null check; a NULL here reaches
                // LivePassingDao.stateFromString as-is.
                val state: ParticipantState = LivePassingDao.stateFromString(dao, cursor.getString(stateIndex))
                // A null result from toPositions stops the load, just as with the other required
                // fields.
                val positions: Positions = converters.toPositions(
                    if (cursor.isNull(positionsIndex)) null else cursor.getString(
                        positionsIndex
                    )
                ) ?: error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Positions', but it was NULL.")
                val participantSpeed: Double = cursor.getDouble(participantSpeedIndex)
                // Flags become booleans by a non-zero test, so 1 gives true and 0 gives false.
                // following and the linked flag are always non-null, while gpsEnabled,
                // canBeFollowed and tracxPlus below map a NULL column to null.
                val following: Boolean = cursor.getInt(isFollowingIndex) != 0
                val participantIsLinkedParticipant: Boolean = cursor.getInt(isLinkedIndex) != 0
                // profile, event, race and lastPassing each come from their own converter applied
                // to the column text, and each stays null when its converter returns null.
                val profile: ParticipantProfile? = converters.toParticipantProfile(
                    if (cursor.isNull(profileIndex)) null else cursor.getString(profileIndex)
                )
                val event: ParticipantEvent? =
                    converters.toParticipantEvent(if (cursor.isNull(eventIndex)) null else cursor.getString(eventIndex))
                val race: Race? =
                    converters.toRace(if (cursor.isNull(raceIndex)) null else cursor.getString(raceIndex))
                val lastPassing: LastPassing? = converters.toLastPassing(
                    if (cursor.isNull(lastPassingIndex)) null else cursor.getString(lastPassingIndex)
                )
                val pausedAt: ZonedDateTime? = converters.toZonedDateTime(
                    if (cursor.isNull(pausedAtIndex)) null else cursor.getString(pausedAtIndex)
                )
                // order keeps NULL apart from 0: a NULL column gives null, and a stored 0 gives 0.
                val order: Int? = if (cursor.isNull(orderIndex)) null else cursor.getInt(orderIndex)
                val gpsEnabled: Boolean? = if (cursor.isNull(gpsEnabledIndex)) null else cursor.getInt(
                    gpsEnabledIndex
                ) != 0
                val canBeFollowed: Boolean? = if (cursor.isNull(canBeFollowedIndex)) null else cursor.getInt(
                    canBeFollowedIndex
                ) != 0
                val tracxPlus: Boolean? = if (cursor.isNull(tracxPlusIndex)) null else cursor.getInt(tracxPlusIndex) != 0
                // The shortcut list is built by toShortcuts from the participant_personalUrl
                // column, and a null result ends the load.
                val shortcuts: List<ListShortcut> = converters.toShortcuts(
                    if (cursor.isNull(personalUrlIndex)) null else cursor.getString(personalUrlIndex)
                ) ?: error("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListShortcut>', but it was NULL.")
                val lastGpsPing: GpsPingEntity? = converters.toGpsPingEntity(
                    if (cursor.isNull(lastGpsPingIndex)) null else cursor.getString(lastGpsPingIndex)
                )
                // The Participant is built by position, so this argument order must match its
                // constructor.
                val participant = Participant(
                    participantId,
                    firstName,
                    lastName,
                    chipCode,
                    startNumber,
                    start,
                    rankingStart,
                    finishTime,
                    participantRaceId,
                    raceDistance,
                    currentPosition,
                    gender,
                    state,
                    positions,
                    participantSpeed,
                    following,
                    participantIsLinkedParticipant,
                    profile,
                    event,
                    race,
                    lastPassing,
                    pausedAt,
                    order,
                    gpsEnabled,
                    canBeFollowed,
                    tracxPlus,
                    shortcuts,
                    lastGpsPing
                )
                // The passing's own columns are also passed by position around the participant.
                result.add(
                    LivePassing(
                        id,
                        participant,
                        passingTime,
                        speed,
                        timeline,
                        timelineName,
                        raceId,
                        distanceFromStart,
                        lap,
                        delayedTime
                    )
                )
            }
            // The return happens inside try, so the finally still closes the cursor before the
            // list reaches the caller.
            return result
        } finally {
            cursor.close()
        }
    }

    // Releases the query statement once this loader is collected.
    fun finalize() {
        // This runs only if the runtime finalizes the loader, which may be long after call()
        // returns or may never happen, so it is not tied to any call.
        query.h()
    }
}
