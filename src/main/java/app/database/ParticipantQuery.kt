/*
 * Builds Participant objects from the rows of one SQL query, returning either a single participant
 * or a list depending on the kind number fixed at construction. Every branch of call follows the
 * same path: it takes the database handle and the converter holder from the shared ParticipantDao,
 * opens a cursor for the held query, and resolves all column indices once. It then reads each row,
 * passing text columns through the converters, and builds a Participant from 28 positional
 * arguments. The cursor is always closed in a finally block. The query itself is released either
 * in that same finally block or later by finalize, depending on which branch the kind selects.
 */
package app.database

import com.google.android.gms.internal.measurement.U1_2
import com.google.common.reflect.d_2
import converter.GenderConverter
import java.time.ZonedDateTime
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.db.model.GpsPingEntity
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantProfile
import query.SqlQuery

/**
 * Runs a participant query. Kinds 0 and above 3 read a single row, kinds 1 to 3 read a list.
 * Kinds 3 and above release the query right after reading; kinds 0 to 2 release it on finalization.
 */
class ParticipantQuery(
    val participantDao: ParticipantDao,
    val query: SqlQuery,
    val kind: Int
) : Callable<Any?> {
    /**
     * The result type is Any?, so the caller must cast it according to kind: a Participant or null
     * for kind 0 and for the else branch, and an ArrayList<Participant> for kinds 1 to 3. Negative
     * kinds also land in the else branch, so they behave like kinds above 3: they read one row and
     * release the query. The when has no shared code after it, and each branch ends with its own
     * return.
     */
    override fun call(): Any? {
        // This is shared by kind 0 and the else branch, the two single-row paths. Each path
        // assigns it from an if expression inside try and returns it only after the finally block
        // has run.
        var participant: Participant?
        when (kind) {
            // Kind 0 reads at most one row and leaves the query unreleased. Its release happens
            // only when finalize runs on this object.
            0 -> {
                // The DAO, its database and its converter holder are read into locals once, before
                // the cursor opens. Every later conversion in this branch goes through
                // _tmpConverters.value.
                val dao: ParticipantDao = participantDao
                val __db = dao.db
                val _tmpConverters = dao.converters
                // The cursor is obtained from d_2.p0 with the database, the held query and false.
                // It is opened before the try, so a failure here leaves nothing to close.
                val _cursor = d_2.p0(__db, query, false)
                // The try starts immediately after the cursor exists. This means the close in
                // finally runs on every exit, including the IllegalStateException thrown for a
                // missing required value further down.
                try {
                    // Column indices are resolved by name once, before the cursor is moved, and
                    // are then passed to the typed getters. The 28 names here correspond
                    // one-to-one with the 28 constructor arguments below, so adding a column means
                    // adding both a lookup and an argument.
                    val _cursorIndexOfId = U1_2.b0(_cursor, "id")
                    val _cursorIndexOfFirstName = U1_2.b0(_cursor, "first_name")
                    val _cursorIndexOfLastName = U1_2.b0(_cursor, "last_name")
                    val _cursorIndexOfChipCode = U1_2.b0(_cursor, "chip_code")
                    val _cursorIndexOfStartNumber = U1_2.b0(_cursor, "start_number")
                    val _cursorIndexOfStart = U1_2.b0(_cursor, "start")
                    val _cursorIndexOfRankingStart = U1_2.b0(_cursor, "ranking_start")
                    val _cursorIndexOfFinishTime = U1_2.b0(_cursor, "finish_time")
                    val _cursorIndexOfRaceId = U1_2.b0(_cursor, "race_id")
                    val _cursorIndexOfRaceDistance = U1_2.b0(_cursor, "race_distance")
                    val _cursorIndexOfCurrentPosition = U1_2.b0(_cursor, "current_position")
                    val _cursorIndexOfGender = U1_2.b0(_cursor, "gender")
                    val _cursorIndexOfState = U1_2.b0(_cursor, "state")
                    val _cursorIndexOfPositions = U1_2.b0(_cursor, "positions")
                    val _cursorIndexOfSpeed = U1_2.b0(_cursor, "speed")
                    val _cursorIndexOfIsFollowing = U1_2.b0(_cursor, "is_following")
                    val _cursorIndexOfIsLinkedParticipant = U1_2.b0(_cursor, "is_linked_participant")
                    val _cursorIndexOfProfile = U1_2.b0(_cursor, "profile")
                    val _cursorIndexOfEvent = U1_2.b0(_cursor, "event")
                    val _cursorIndexOfRace = U1_2.b0(_cursor, "race")
                    val _cursorIndexOfLastPassing = U1_2.b0(_cursor, "last_passing")
                    val _cursorIndexOfPausedAt = U1_2.b0(_cursor, "paused_at")
                    val _cursorIndexOfOrder = U1_2.b0(_cursor, "order")
                    val _cursorIndexOfGpsEnabled = U1_2.b0(_cursor, "gps_enabled")
                    val _cursorIndexOfCanBeFollowed = U1_2.b0(_cursor, "can_be_followed")
                    val _cursorIndexOfTracxPlus = U1_2.b0(_cursor, "tracx_plus")
                    // These two column names are camelCase while the others use underscores. The
                    // lookup strings must match the query's column names exactly as written.
                    val _cursorIndexOfPersonalUrl = U1_2.b0(_cursor, "personalUrl")
                    val _cursorIndexOfLastGpsPing = U1_2.b0(_cursor, "lastGpsPing")
                    // moveToFirst reads only the first row. If the query yields three rows, the
                    // last two are ignored. If it yields none, the branch produces null instead of
                    // throwing.
                    participant = if (_cursor.moveToFirst()) {
                        // The id and both name columns are read with no isNull check, unlike the
                        // nullable text columns that follow. This branch therefore treats them as
                        // always present.
                        val _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
                        val _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
                        // This pattern repeats for each nullable text column: isNull yields Kotlin
                        // null, and otherwise the stored text is returned. A stored empty string
                        // stays an empty string and is not confused with SQL NULL.
                        val _tmpChipCode = if (_cursor.isNull(_cursorIndexOfChipCode)) null else _cursor.getString(_cursorIndexOfChipCode)
                        val _tmpStartNumber = if (_cursor.isNull(_cursorIndexOfStartNumber)) null else _cursor.getString(_cursorIndexOfStartNumber)
                        val _tmp = if (_cursor.isNull(_cursorIndexOfStart)) null else _cursor.getString(_cursorIndexOfStart)
                        // The start column text, or null, goes to toZonedDateTime. Start is the
                        // only time value the branch insists on having.
                        val startInstant: ZonedDateTime? = _tmpConverters.value.toZonedDateTime(_tmp)
                        // If the converter returns null, the whole read is aborted with
                        // IllegalStateException. No partial Participant is built, and the finally
                        // block still closes the cursor.
                        if (startInstant == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        }
                        val _tmp_1 = if (_cursor.isNull(_cursorIndexOfRankingStart)) null else _cursor.getString(_cursorIndexOfRankingStart)
                        // The ranking start and finish times are converted the same way as start,
                        // but a null result is accepted and passed to the constructor as it
                        // stands.
                        val rankingStartInstant: ZonedDateTime? = _tmpConverters.value.toZonedDateTime(_tmp_1)
                        val _tmp_2 = if (_cursor.isNull(_cursorIndexOfFinishTime)) null else _cursor.getString(_cursorIndexOfFinishTime)
                        val finishTimeInstant: ZonedDateTime? = _tmpConverters.value.toZonedDateTime(_tmp_2)
                        // The race id and distance are read as raw numbers with no null check and
                        // no converter.
                        val _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId)
                        val _tmpRaceDistance = _cursor.getDouble(_cursorIndexOfRaceDistance)
                        // A NULL current position stays null, while a stored 0 becomes the Int 0.
                        // The two cases remain distinct.
                        val _tmpCurrentPosition = if (_cursor.isNull(_cursorIndexOfCurrentPosition)) null else _cursor.getInt(_cursorIndexOfCurrentPosition)
                        val _tmp_3 = if (_cursor.isNull(_cursorIndexOfGender)) null else _cursor.getString(_cursorIndexOfGender)
                        dao.lazyConverter.value
                        // The gender text, possibly null, goes to the static
                        // GenderConverter.toGender. The value read from dao.lazyConverter on the
                        // line above is not used for this call.
                        val _tmpGender = GenderConverter.toGender(_tmp_3)
                        // The state column is read without an isNull check. Its text is converted
                        // by ParticipantDao.stateFromString, which receives the DAO instance as
                        // its first argument.
                        val _tmp_4 = _cursor.getString(_cursorIndexOfState)
                        val _tmpState = ParticipantDao.stateFromString(dao, _tmp_4)
                        val _tmp_5 = if (_cursor.isNull(_cursorIndexOfPositions)) null else _cursor.getString(_cursorIndexOfPositions)
                        // The positions text is converted into the Positions value the constructor
                        // requires, so a null result is rejected just below.
                        val _tmpPositions = _tmpConverters.value.toPositions(_tmp_5)
                        // As with start, a null positions value stops the read with
                        // IllegalStateException before any Participant is created.
                        if (_tmpPositions == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Positions', but it was NULL.")
                        }
                        val _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed)
                        // Both flags use getInt != 0, so a stored 1 gives true, 0 gives false, and
                        // any other nonzero value, such as 2, also gives true. These two flags
                        // cannot be null.
                        val _tmpIsFollowing = _cursor.getInt(_cursorIndexOfIsFollowing) != 0
                        val _tmpIsLinkedParticipant = _cursor.getInt(_cursorIndexOfIsLinkedParticipant) != 0
                        val _tmp_6 = if (_cursor.isNull(_cursorIndexOfProfile)) null else _cursor.getString(_cursorIndexOfProfile)
                        // The profile, event, race and last-passing columns are each read as text
                        // and handed to their own converter. None of their results is checked for
                        // null here.
                        val athleteProfile: ParticipantProfile? = _tmpConverters.value.toParticipantProfile(_tmp_6)
                        val _tmp_7 = if (_cursor.isNull(_cursorIndexOfEvent)) null else _cursor.getString(_cursorIndexOfEvent)
                        val _tmpEvent = _tmpConverters.value.toParticipantEvent(_tmp_7)
                        val _tmp_8 = if (_cursor.isNull(_cursorIndexOfRace)) null else _cursor.getString(_cursorIndexOfRace)
                        val _tmpRace = _tmpConverters.value.toRace(_tmp_8)
                        val _tmp_9 = if (_cursor.isNull(_cursorIndexOfLastPassing)) null else _cursor.getString(_cursorIndexOfLastPassing)
                        val _tmpLastPassing = _tmpConverters.value.toLastPassing(_tmp_9)
                        val _tmp_10 = if (_cursor.isNull(_cursorIndexOfPausedAt)) null else _cursor.getString(_cursorIndexOfPausedAt)
                        // The paused-at time is optional in the same way as ranking start and
                        // finish time.
                        val pausedAtInstant: ZonedDateTime? = _tmpConverters.value.toZonedDateTime(_tmp_10)
                        val _tmpOrder = if (_cursor.isNull(_cursorIndexOfOrder)) null else _cursor.getInt(_cursorIndexOfOrder)
                        // These three flags have three states: NULL gives null, 0 gives false, and
                        // any other integer gives true. The isNull test must come first, because
                        // getInt alone cannot signal NULL.
                        val _tmpGpsEnabled = if (_cursor.isNull(_cursorIndexOfGpsEnabled)) null else _cursor.getInt(_cursorIndexOfGpsEnabled) != 0
                        val _tmpCanBeFollowed = if (_cursor.isNull(_cursorIndexOfCanBeFollowed)) null else _cursor.getInt(_cursorIndexOfCanBeFollowed) != 0
                        val _tmpTracxPlus = if (_cursor.isNull(_cursorIndexOfTracxPlus)) null else _cursor.getInt(_cursorIndexOfTracxPlus) != 0
                        val _tmp_11 = if (_cursor.isNull(_cursorIndexOfPersonalUrl)) null else _cursor.getString(_cursorIndexOfPersonalUrl)
                        // The text stored in the personalUrl column is converted by toShortcuts
                        // into a list, and that list is the value passed to the constructor.
                        val _tmpPersonalShortcut = _tmpConverters.value.toShortcuts(_tmp_11)
                        // A null list aborts the read. An empty list is not null, so it passes
                        // this check.
                        if (_tmpPersonalShortcut == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListShortcut>', but it was NULL.")
                        }
                        val _tmp_12 = if (_cursor.isNull(_cursorIndexOfLastGpsPing)) null else _cursor.getString(_cursorIndexOfLastGpsPing)
                        // The last GPS ping is converted from text into a nullable GpsPingEntity,
                        // with no check.
                        val lastGpsPing: GpsPingEntity? = _tmpConverters.value.toGpsPingEntity(_tmp_12)
                        // The arguments are positional and must follow the Participant
                        // constructor's parameter order. Swapping two values of the same type,
                        // such as the first and last name strings, would still compile while
                        // silently mixing up the fields.
                        Participant(_tmpId, _tmpFirstName, _tmpLastName, _tmpChipCode, _tmpStartNumber, startInstant, rankingStartInstant, finishTimeInstant, _tmpRaceId, _tmpRaceDistance, _tmpCurrentPosition, _tmpGender, _tmpState, _tmpPositions, _tmpSpeed, _tmpIsFollowing, _tmpIsLinkedParticipant, athleteProfile, _tmpEvent, _tmpRace, _tmpLastPassing, pausedAtInstant, _tmpOrder, _tmpGpsEnabled, _tmpCanBeFollowed, _tmpTracxPlus, _tmpPersonalShortcut, lastGpsPing)
                    } else {
                        // No row means no participant, and this null is what call returns for kind
                        // 0.
                        null
                    }
                } finally {
                    // Only the cursor is closed here. Kind 0 keeps the query alive for finalize to
                    // release.
                    _cursor.close()
                }
                // The return comes after the finally block, so the cursor is already closed by the
                // time the caller receives the participant.
                return participant
            }
            // Kind 1 reads every row into a list and, like kind 0, leaves releasing the query to
            // finalize.
            1 -> {
                val dao2: ParticipantDao = participantDao
                val __db2 = dao2.db
                val _tmpConverters2 = dao2.converters
                // The cursor is opened the same way as in kind 0, and again outside the try, so
                // only a cursor that actually exists is closed.
                val _cursor2 = d_2.p0(__db2, query, false)
                try {
                    val _cursorIndexOfId2 = U1_2.b0(_cursor2, "id")
                    val _cursorIndexOfFirstName2 = U1_2.b0(_cursor2, "first_name")
                    val _cursorIndexOfLastName2 = U1_2.b0(_cursor2, "last_name")
                    val _cursorIndexOfChipCode2 = U1_2.b0(_cursor2, "chip_code")
                    val _cursorIndexOfStartNumber2 = U1_2.b0(_cursor2, "start_number")
                    val _cursorIndexOfStart2 = U1_2.b0(_cursor2, "start")
                    val _cursorIndexOfRankingStart2 = U1_2.b0(_cursor2, "ranking_start")
                    val _cursorIndexOfFinishTime2 = U1_2.b0(_cursor2, "finish_time")
                    val _cursorIndexOfRaceId2 = U1_2.b0(_cursor2, "race_id")
                    val _cursorIndexOfRaceDistance2 = U1_2.b0(_cursor2, "race_distance")
                    val _cursorIndexOfCurrentPosition2 = U1_2.b0(_cursor2, "current_position")
                    val _cursorIndexOfGender2 = U1_2.b0(_cursor2, "gender")
                    val _cursorIndexOfState2 = U1_2.b0(_cursor2, "state")
                    val _cursorIndexOfPositions2 = U1_2.b0(_cursor2, "positions")
                    val _cursorIndexOfSpeed2 = U1_2.b0(_cursor2, "speed")
                    val _cursorIndexOfIsFollowing2 = U1_2.b0(_cursor2, "is_following")
                    val _cursorIndexOfIsLinkedParticipant2 = U1_2.b0(_cursor2, "is_linked_participant")
                    val _cursorIndexOfProfile2 = U1_2.b0(_cursor2, "profile")
                    val _cursorIndexOfEvent2 = U1_2.b0(_cursor2, "event")
                    val _cursorIndexOfRace2 = U1_2.b0(_cursor2, "race")
                    val _cursorIndexOfLastPassing2 = U1_2.b0(_cursor2, "last_passing")
                    val _cursorIndexOfPausedAt2 = U1_2.b0(_cursor2, "paused_at")
                    val _cursorIndexOfOrder2 = U1_2.b0(_cursor2, "order")
                    val _cursorIndexOfGpsEnabled2 = U1_2.b0(_cursor2, "gps_enabled")
                    val _cursorIndexOfCanBeFollowed2 = U1_2.b0(_cursor2, "can_be_followed")
                    val _cursorIndexOfTracxPlus2 = U1_2.b0(_cursor2, "tracx_plus")
                    val _cursorIndexOfPersonalUrl2 = U1_2.b0(_cursor2, "personalUrl")
                    val _cursorIndexOfLastGpsPing2 = U1_2.b0(_cursor2, "lastGpsPing")
                    // The list is presized to the cursor's row count. Seven rows give capacity 7,
                    // and zero rows give an empty list rather than null.
                    val _result = ArrayList<Participant>(_cursor2.count)
                    // Starting before the first row, moveToNext visits each row exactly once and
                    // stops after the last one.
                    while (_cursor2.moveToNext()) {
                        val _item: Participant
                        val _tmpId2 = _cursor2.getLong(_cursorIndexOfId2)
                        val _tmpFirstName2 = _cursor2.getString(_cursorIndexOfFirstName2)
                        val _tmpLastName2 = _cursor2.getString(_cursorIndexOfLastName2)
                        val _tmpChipCode2 = if (_cursor2.isNull(_cursorIndexOfChipCode2)) null else _cursor2.getString(_cursorIndexOfChipCode2)
                        val _tmpStartNumber2 = if (_cursor2.isNull(_cursorIndexOfStartNumber2)) null else _cursor2.getString(_cursorIndexOfStartNumber2)
                        val _tmp_13 = if (_cursor2.isNull(_cursorIndexOfStart2)) null else _cursor2.getString(_cursorIndexOfStart2)
                        // The converters are fetched through _tmpConverters2.value for every field
                        // of every row, not cached per row.
                        val startInstant2: ZonedDateTime? = _tmpConverters2.value.toZonedDateTime(_tmp_13)
                        // An exception thrown on any row ends the loop. The rows already added are
                        // discarded, because the list is never returned.
                        if (startInstant2 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        }
                        val _tmp_14 = if (_cursor2.isNull(_cursorIndexOfRankingStart2)) null else _cursor2.getString(_cursorIndexOfRankingStart2)
                        val rankingStartInstant2: ZonedDateTime? = _tmpConverters2.value.toZonedDateTime(_tmp_14)
                        val _tmp_15 = if (_cursor2.isNull(_cursorIndexOfFinishTime2)) null else _cursor2.getString(_cursorIndexOfFinishTime2)
                        val finishTimeInstant2: ZonedDateTime? = _tmpConverters2.value.toZonedDateTime(_tmp_15)
                        val _tmpRaceId2 = _cursor2.getLong(_cursorIndexOfRaceId2)
                        val _tmpRaceDistance2 = _cursor2.getDouble(_cursorIndexOfRaceDistance2)
                        val _tmpCurrentPosition2 = if (_cursor2.isNull(_cursorIndexOfCurrentPosition2)) null else _cursor2.getInt(_cursorIndexOfCurrentPosition2)
                        val _tmp_16 = if (_cursor2.isNull(_cursorIndexOfGender2)) null else _cursor2.getString(_cursorIndexOfGender2)
                        dao2.lazyConverter.value
                        val _tmpGender2 = GenderConverter.toGender(_tmp_16)
                        val _tmp_17 = _cursor2.getString(_cursorIndexOfState2)
                        // The state is converted per row, exactly as in the single-row branch,
                        // with the DAO passed as the first argument.
                        val _tmpState2 = ParticipantDao.stateFromString(dao2, _tmp_17)
                        val _tmp_18 = if (_cursor2.isNull(_cursorIndexOfPositions2)) null else _cursor2.getString(_cursorIndexOfPositions2)
                        val _tmpPositions2 = _tmpConverters2.value.toPositions(_tmp_18)
                        if (_tmpPositions2 == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Positions', but it was NULL.")
                        }
                        val _tmpSpeed2 = _cursor2.getDouble(_cursorIndexOfSpeed2)
                        // A stored 0 is false and any other integer is true, matching the
                        // single-row branches so that every kind yields the same flags.
                        val _tmpIsFollowing2 = _cursor2.getInt(_cursorIndexOfIsFollowing2) != 0
                        val _tmpIsLinkedParticipant2 = _cursor2.getInt(_cursorIndexOfIsLinkedParticipant2) != 0
                        val _tmp_19 = if (_cursor2.isNull(_cursorIndexOfProfile2)) null else _cursor2.getString(_cursorIndexOfProfile2)
                        val athleteProfile2: ParticipantProfile? = _tmpConverters2.value.toParticipantProfile(_tmp_19)
                        val _tmp_20 = if (_cursor2.isNull(_cursorIndexOfEvent2)) null else _cursor2.getString(_cursorIndexOfEvent2)
                        val _tmpEvent2 = _tmpConverters2.value.toParticipantEvent(_tmp_20)
                        val _tmp_21 = if (_cursor2.isNull(_cursorIndexOfRace2)) null else _cursor2.getString(_cursorIndexOfRace2)
                        val _tmpRace2 = _tmpConverters2.value.toRace(_tmp_21)
                        val _tmp_22 = if (_cursor2.isNull(_cursorIndexOfLastPassing2)) null else _cursor2.getString(_cursorIndexOfLastPassing2)
                        val _tmpLastPassing2 = _tmpConverters2.value.toLastPassing(_tmp_22)
                        val _tmp_23 = if (_cursor2.isNull(_cursorIndexOfPausedAt2)) null else _cursor2.getString(_cursorIndexOfPausedAt2)
                        val pausedAtInstant2: ZonedDateTime? = _tmpConverters2.value.toZonedDateTime(_tmp_23)
                        val _tmpOrder2 = if (_cursor2.isNull(_cursorIndexOfOrder2)) null else _cursor2.getInt(_cursorIndexOfOrder2)
                        val _tmpGpsEnabled2 = if (_cursor2.isNull(_cursorIndexOfGpsEnabled2)) null else _cursor2.getInt(_cursorIndexOfGpsEnabled2) != 0
                        val _tmpCanBeFollowed2 = if (_cursor2.isNull(_cursorIndexOfCanBeFollowed2)) null else _cursor2.getInt(_cursorIndexOfCanBeFollowed2) != 0
                        val _tmpTracxPlus2 = if (_cursor2.isNull(_cursorIndexOfTracxPlus2)) null else _cursor2.getInt(_cursorIndexOfTracxPlus2) != 0
                        val _tmp_24 = if (_cursor2.isNull(_cursorIndexOfPersonalUrl2)) null else _cursor2.getString(_cursorIndexOfPersonalUrl2)
                        // Each row must yield a non-null shortcut list, or the entire call fails.
                        val _tmpPersonalShortcut2 = _tmpConverters2.value.toShortcuts(_tmp_24)
                        if (_tmpPersonalShortcut2 == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListShortcut>', but it was NULL.")
                        }
                        val _tmp_25 = if (_cursor2.isNull(_cursorIndexOfLastGpsPing2)) null else _cursor2.getString(_cursorIndexOfLastGpsPing2)
                        val lastGpsPing2: GpsPingEntity? = _tmpConverters2.value.toGpsPingEntity(_tmp_25)
                        // Each row becomes a new Participant built with the same positional
                        // argument order as the single-row branches.
                        _item = Participant(_tmpId2, _tmpFirstName2, _tmpLastName2, _tmpChipCode2, _tmpStartNumber2, startInstant2, rankingStartInstant2, finishTimeInstant2, _tmpRaceId2, _tmpRaceDistance2, _tmpCurrentPosition2, _tmpGender2, _tmpState2, _tmpPositions2, _tmpSpeed2, _tmpIsFollowing2, _tmpIsLinkedParticipant2, athleteProfile2, _tmpEvent2, _tmpRace2, _tmpLastPassing2, pausedAtInstant2, _tmpOrder2, _tmpGpsEnabled2, _tmpCanBeFollowed2, _tmpTracxPlus2, _tmpPersonalShortcut2, lastGpsPing2)
                        // Rows are appended in the order the cursor returns them, so any ordering
                        // defined by the query is preserved in the list.
                        _result.add(_item)
                    }
                    // The return happens inside try, so the finally block closes the cursor before
                    // the list reaches the caller.
                    return _result
                } finally {
                    // The query is not released here. For kind 1 that is left to finalize.
                    _cursor2.close()
                }
            }
            // The list read in kind 2 follows the same steps as in kind 1, step for step. As with
            // kinds 0 and 1, the query is released only by finalize.
            2 -> {
                val dao3: ParticipantDao = participantDao
                val __db3 = dao3.db
                val _tmpConverters3 = dao3.converters
                val _cursor3 = d_2.p0(__db3, query, false)
                try {
                    val _cursorIndexOfId3 = U1_2.b0(_cursor3, "id")
                    val _cursorIndexOfFirstName3 = U1_2.b0(_cursor3, "first_name")
                    val _cursorIndexOfLastName3 = U1_2.b0(_cursor3, "last_name")
                    val _cursorIndexOfChipCode3 = U1_2.b0(_cursor3, "chip_code")
                    val _cursorIndexOfStartNumber3 = U1_2.b0(_cursor3, "start_number")
                    val _cursorIndexOfStart3 = U1_2.b0(_cursor3, "start")
                    val _cursorIndexOfRankingStart3 = U1_2.b0(_cursor3, "ranking_start")
                    val _cursorIndexOfFinishTime3 = U1_2.b0(_cursor3, "finish_time")
                    val _cursorIndexOfRaceId3 = U1_2.b0(_cursor3, "race_id")
                    val _cursorIndexOfRaceDistance3 = U1_2.b0(_cursor3, "race_distance")
                    val _cursorIndexOfCurrentPosition3 = U1_2.b0(_cursor3, "current_position")
                    val _cursorIndexOfGender3 = U1_2.b0(_cursor3, "gender")
                    val _cursorIndexOfState3 = U1_2.b0(_cursor3, "state")
                    val _cursorIndexOfPositions3 = U1_2.b0(_cursor3, "positions")
                    val _cursorIndexOfSpeed3 = U1_2.b0(_cursor3, "speed")
                    val _cursorIndexOfIsFollowing3 = U1_2.b0(_cursor3, "is_following")
                    val _cursorIndexOfIsLinkedParticipant3 = U1_2.b0(_cursor3, "is_linked_participant")
                    val _cursorIndexOfProfile3 = U1_2.b0(_cursor3, "profile")
                    val _cursorIndexOfEvent3 = U1_2.b0(_cursor3, "event")
                    val _cursorIndexOfRace3 = U1_2.b0(_cursor3, "race")
                    val _cursorIndexOfLastPassing3 = U1_2.b0(_cursor3, "last_passing")
                    val _cursorIndexOfPausedAt3 = U1_2.b0(_cursor3, "paused_at")
                    val _cursorIndexOfOrder3 = U1_2.b0(_cursor3, "order")
                    val _cursorIndexOfGpsEnabled3 = U1_2.b0(_cursor3, "gps_enabled")
                    val _cursorIndexOfCanBeFollowed3 = U1_2.b0(_cursor3, "can_be_followed")
                    val _cursorIndexOfTracxPlus3 = U1_2.b0(_cursor3, "tracx_plus")
                    val _cursorIndexOfPersonalUrl3 = U1_2.b0(_cursor3, "personalUrl")
                    val _cursorIndexOfLastGpsPing3 = U1_2.b0(_cursor3, "lastGpsPing")
                    // The list is sized from the cursor count, so an empty result again gives an
                    // empty list.
                    val _result2 = ArrayList<Participant>(_cursor3.count)
                    // Each row is converted fully, with every field read and checked, before the
                    // next row is visited.
                    while (_cursor3.moveToNext()) {
                        val _item2: Participant
                        val _tmpId3 = _cursor3.getLong(_cursorIndexOfId3)
                        val _tmpFirstName3 = _cursor3.getString(_cursorIndexOfFirstName3)
                        val _tmpLastName3 = _cursor3.getString(_cursorIndexOfLastName3)
                        val _tmpChipCode3 = if (_cursor3.isNull(_cursorIndexOfChipCode3)) null else _cursor3.getString(_cursorIndexOfChipCode3)
                        val _tmpStartNumber3 = if (_cursor3.isNull(_cursorIndexOfStartNumber3)) null else _cursor3.getString(_cursorIndexOfStartNumber3)
                        val _tmp_26 = if (_cursor3.isNull(_cursorIndexOfStart3)) null else _cursor3.getString(_cursorIndexOfStart3)
                        val startInstant3: ZonedDateTime? = _tmpConverters3.value.toZonedDateTime(_tmp_26)
                        if (startInstant3 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        }
                        val _tmp_27 = if (_cursor3.isNull(_cursorIndexOfRankingStart3)) null else _cursor3.getString(_cursorIndexOfRankingStart3)
                        val rankingStartInstant3: ZonedDateTime? = _tmpConverters3.value.toZonedDateTime(_tmp_27)
                        val _tmp_28 = if (_cursor3.isNull(_cursorIndexOfFinishTime3)) null else _cursor3.getString(_cursorIndexOfFinishTime3)
                        val finishTimeInstant3: ZonedDateTime? = _tmpConverters3.value.toZonedDateTime(_tmp_28)
                        val _tmpRaceId3 = _cursor3.getLong(_cursorIndexOfRaceId3)
                        val _tmpRaceDistance3 = _cursor3.getDouble(_cursorIndexOfRaceDistance3)
                        val _tmpCurrentPosition3 = if (_cursor3.isNull(_cursorIndexOfCurrentPosition3)) null else _cursor3.getInt(_cursorIndexOfCurrentPosition3)
                        val _tmp_29 = if (_cursor3.isNull(_cursorIndexOfGender3)) null else _cursor3.getString(_cursorIndexOfGender3)
                        dao3.lazyConverter.value
                        val _tmpGender3 = GenderConverter.toGender(_tmp_29)
                        val _tmp_30 = _cursor3.getString(_cursorIndexOfState3)
                        // Each row's state text goes through ParticipantDao.stateFromString
                        // together with the DAO, just as in the other branches.
                        val _tmpState3 = ParticipantDao.stateFromString(dao3, _tmp_30)
                        val _tmp_31 = if (_cursor3.isNull(_cursorIndexOfPositions3)) null else _cursor3.getString(_cursorIndexOfPositions3)
                        val _tmpPositions3 = _tmpConverters3.value.toPositions(_tmp_31)
                        if (_tmpPositions3 == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Positions', but it was NULL.")
                        }
                        val _tmpSpeed3 = _cursor3.getDouble(_cursorIndexOfSpeed3)
                        val _tmpIsFollowing3 = _cursor3.getInt(_cursorIndexOfIsFollowing3) != 0
                        val _tmpIsLinkedParticipant3 = _cursor3.getInt(_cursorIndexOfIsLinkedParticipant3) != 0
                        val _tmp_32 = if (_cursor3.isNull(_cursorIndexOfProfile3)) null else _cursor3.getString(_cursorIndexOfProfile3)
                        val athleteProfile3: ParticipantProfile? = _tmpConverters3.value.toParticipantProfile(_tmp_32)
                        val _tmp_33 = if (_cursor3.isNull(_cursorIndexOfEvent3)) null else _cursor3.getString(_cursorIndexOfEvent3)
                        val _tmpEvent3 = _tmpConverters3.value.toParticipantEvent(_tmp_33)
                        val _tmp_34 = if (_cursor3.isNull(_cursorIndexOfRace3)) null else _cursor3.getString(_cursorIndexOfRace3)
                        val _tmpRace3 = _tmpConverters3.value.toRace(_tmp_34)
                        val _tmp_35 = if (_cursor3.isNull(_cursorIndexOfLastPassing3)) null else _cursor3.getString(_cursorIndexOfLastPassing3)
                        val _tmpLastPassing3 = _tmpConverters3.value.toLastPassing(_tmp_35)
                        val _tmp_36 = if (_cursor3.isNull(_cursorIndexOfPausedAt3)) null else _cursor3.getString(_cursorIndexOfPausedAt3)
                        val pausedAtInstant3: ZonedDateTime? = _tmpConverters3.value.toZonedDateTime(_tmp_36)
                        val _tmpOrder3 = if (_cursor3.isNull(_cursorIndexOfOrder3)) null else _cursor3.getInt(_cursorIndexOfOrder3)
                        val _tmpGpsEnabled3 = if (_cursor3.isNull(_cursorIndexOfGpsEnabled3)) null else _cursor3.getInt(_cursorIndexOfGpsEnabled3) != 0
                        val _tmpCanBeFollowed3 = if (_cursor3.isNull(_cursorIndexOfCanBeFollowed3)) null else _cursor3.getInt(_cursorIndexOfCanBeFollowed3) != 0
                        val _tmpTracxPlus3 = if (_cursor3.isNull(_cursorIndexOfTracxPlus3)) null else _cursor3.getInt(_cursorIndexOfTracxPlus3) != 0
                        val _tmp_37 = if (_cursor3.isNull(_cursorIndexOfPersonalUrl3)) null else _cursor3.getString(_cursorIndexOfPersonalUrl3)
                        val _tmpPersonalShortcut3 = _tmpConverters3.value.toShortcuts(_tmp_37)
                        if (_tmpPersonalShortcut3 == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListShortcut>', but it was NULL.")
                        }
                        val _tmp_38 = if (_cursor3.isNull(_cursorIndexOfLastGpsPing3)) null else _cursor3.getString(_cursorIndexOfLastGpsPing3)
                        val lastGpsPing3: GpsPingEntity? = _tmpConverters3.value.toGpsPingEntity(_tmp_38)
                        _item2 = Participant(_tmpId3, _tmpFirstName3, _tmpLastName3, _tmpChipCode3, _tmpStartNumber3, startInstant3, rankingStartInstant3, finishTimeInstant3, _tmpRaceId3, _tmpRaceDistance3, _tmpCurrentPosition3, _tmpGender3, _tmpState3, _tmpPositions3, _tmpSpeed3, _tmpIsFollowing3, _tmpIsLinkedParticipant3, athleteProfile3, _tmpEvent3, _tmpRace3, _tmpLastPassing3, pausedAtInstant3, _tmpOrder3, _tmpGpsEnabled3, _tmpCanBeFollowed3, _tmpTracxPlus3, _tmpPersonalShortcut3, lastGpsPing3)
                        _result2.add(_item2)
                    }
                    // The list is returned from inside try, after which the finally block closes
                    // the cursor.
                    return _result2
                } finally {
                    _cursor3.close()
                }
            }
            // Kind 3 reads the same list of rows as kinds 1 and 2. It is the only list kind that
            // releases the query as soon as the read ends.
            3 -> {
                val dao4: ParticipantDao = participantDao
                val __db4 = dao4.db
                val _tmpConverters4 = dao4.converters
                val _cursor4 = d_2.p0(__db4, query, false)
                try {
                    val _cursorIndexOfId4 = U1_2.b0(_cursor4, "id")
                    val _cursorIndexOfFirstName4 = U1_2.b0(_cursor4, "first_name")
                    val _cursorIndexOfLastName4 = U1_2.b0(_cursor4, "last_name")
                    val _cursorIndexOfChipCode4 = U1_2.b0(_cursor4, "chip_code")
                    val _cursorIndexOfStartNumber4 = U1_2.b0(_cursor4, "start_number")
                    val _cursorIndexOfStart4 = U1_2.b0(_cursor4, "start")
                    val _cursorIndexOfRankingStart4 = U1_2.b0(_cursor4, "ranking_start")
                    val _cursorIndexOfFinishTime4 = U1_2.b0(_cursor4, "finish_time")
                    val _cursorIndexOfRaceId4 = U1_2.b0(_cursor4, "race_id")
                    val _cursorIndexOfRaceDistance4 = U1_2.b0(_cursor4, "race_distance")
                    val _cursorIndexOfCurrentPosition4 = U1_2.b0(_cursor4, "current_position")
                    val _cursorIndexOfGender4 = U1_2.b0(_cursor4, "gender")
                    val _cursorIndexOfState4 = U1_2.b0(_cursor4, "state")
                    val _cursorIndexOfPositions4 = U1_2.b0(_cursor4, "positions")
                    val _cursorIndexOfSpeed4 = U1_2.b0(_cursor4, "speed")
                    val _cursorIndexOfIsFollowing4 = U1_2.b0(_cursor4, "is_following")
                    val _cursorIndexOfIsLinkedParticipant4 = U1_2.b0(_cursor4, "is_linked_participant")
                    val _cursorIndexOfProfile4 = U1_2.b0(_cursor4, "profile")
                    val _cursorIndexOfEvent4 = U1_2.b0(_cursor4, "event")
                    val _cursorIndexOfRace4 = U1_2.b0(_cursor4, "race")
                    val _cursorIndexOfLastPassing4 = U1_2.b0(_cursor4, "last_passing")
                    val _cursorIndexOfPausedAt4 = U1_2.b0(_cursor4, "paused_at")
                    val _cursorIndexOfOrder4 = U1_2.b0(_cursor4, "order")
                    val _cursorIndexOfGpsEnabled4 = U1_2.b0(_cursor4, "gps_enabled")
                    val _cursorIndexOfCanBeFollowed4 = U1_2.b0(_cursor4, "can_be_followed")
                    val _cursorIndexOfTracxPlus4 = U1_2.b0(_cursor4, "tracx_plus")
                    val _cursorIndexOfPersonalUrl4 = U1_2.b0(_cursor4, "personalUrl")
                    val _cursorIndexOfLastGpsPing4 = U1_2.b0(_cursor4, "lastGpsPing")
                    // The capacity equals the cursor's row count. For example, twelve matching
                    // rows give a list of twelve participants, provided no required value is null.
                    val _result3 = ArrayList<Participant>(_cursor4.count)
                    // If moveToNext returns false on its first call, the loop body never runs and
                    // the empty list is returned.
                    while (_cursor4.moveToNext()) {
                        val _item3: Participant
                        val _tmpId4 = _cursor4.getLong(_cursorIndexOfId4)
                        val _tmpFirstName4 = _cursor4.getString(_cursorIndexOfFirstName4)
                        val _tmpLastName4 = _cursor4.getString(_cursorIndexOfLastName4)
                        val _tmpChipCode4 = if (_cursor4.isNull(_cursorIndexOfChipCode4)) null else _cursor4.getString(_cursorIndexOfChipCode4)
                        val _tmpStartNumber4 = if (_cursor4.isNull(_cursorIndexOfStartNumber4)) null else _cursor4.getString(_cursorIndexOfStartNumber4)
                        val _tmp_39 = if (_cursor4.isNull(_cursorIndexOfStart4)) null else _cursor4.getString(_cursorIndexOfStart4)
                        // A null start time on any row ends the call, and the finally block then
                        // both closes the cursor and releases the query.
                        val startInstant4: ZonedDateTime? = _tmpConverters4.value.toZonedDateTime(_tmp_39)
                        if (startInstant4 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        }
                        val _tmp_40 = if (_cursor4.isNull(_cursorIndexOfRankingStart4)) null else _cursor4.getString(_cursorIndexOfRankingStart4)
                        val rankingStartInstant4: ZonedDateTime? = _tmpConverters4.value.toZonedDateTime(_tmp_40)
                        val _tmp_41 = if (_cursor4.isNull(_cursorIndexOfFinishTime4)) null else _cursor4.getString(_cursorIndexOfFinishTime4)
                        val finishTimeInstant4: ZonedDateTime? = _tmpConverters4.value.toZonedDateTime(_tmp_41)
                        val _tmpRaceId4 = _cursor4.getLong(_cursorIndexOfRaceId4)
                        val _tmpRaceDistance4 = _cursor4.getDouble(_cursorIndexOfRaceDistance4)
                        val _tmpCurrentPosition4 = if (_cursor4.isNull(_cursorIndexOfCurrentPosition4)) null else _cursor4.getInt(_cursorIndexOfCurrentPosition4)
                        val _tmp_42 = if (_cursor4.isNull(_cursorIndexOfGender4)) null else _cursor4.getString(_cursorIndexOfGender4)
                        dao4.lazyConverter.value
                        val _tmpGender4 = GenderConverter.toGender(_tmp_42)
                        val _tmp_43 = _cursor4.getString(_cursorIndexOfState4)
                        val _tmpState4 = ParticipantDao.stateFromString(dao4, _tmp_43)
                        val _tmp_44 = if (_cursor4.isNull(_cursorIndexOfPositions4)) null else _cursor4.getString(_cursorIndexOfPositions4)
                        val _tmpPositions4 = _tmpConverters4.value.toPositions(_tmp_44)
                        if (_tmpPositions4 == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Positions', but it was NULL.")
                        }
                        val _tmpSpeed4 = _cursor4.getDouble(_cursorIndexOfSpeed4)
                        val _tmpIsFollowing4 = _cursor4.getInt(_cursorIndexOfIsFollowing4) != 0
                        val _tmpIsLinkedParticipant4 = _cursor4.getInt(_cursorIndexOfIsLinkedParticipant4) != 0
                        val _tmp_45 = if (_cursor4.isNull(_cursorIndexOfProfile4)) null else _cursor4.getString(_cursorIndexOfProfile4)
                        val athleteProfile4: ParticipantProfile? = _tmpConverters4.value.toParticipantProfile(_tmp_45)
                        val _tmp_46 = if (_cursor4.isNull(_cursorIndexOfEvent4)) null else _cursor4.getString(_cursorIndexOfEvent4)
                        val _tmpEvent4 = _tmpConverters4.value.toParticipantEvent(_tmp_46)
                        val _tmp_47 = if (_cursor4.isNull(_cursorIndexOfRace4)) null else _cursor4.getString(_cursorIndexOfRace4)
                        val _tmpRace4 = _tmpConverters4.value.toRace(_tmp_47)
                        val _tmp_48 = if (_cursor4.isNull(_cursorIndexOfLastPassing4)) null else _cursor4.getString(_cursorIndexOfLastPassing4)
                        val _tmpLastPassing4 = _tmpConverters4.value.toLastPassing(_tmp_48)
                        val _tmp_49 = if (_cursor4.isNull(_cursorIndexOfPausedAt4)) null else _cursor4.getString(_cursorIndexOfPausedAt4)
                        val pausedAtInstant4: ZonedDateTime? = _tmpConverters4.value.toZonedDateTime(_tmp_49)
                        val _tmpOrder4 = if (_cursor4.isNull(_cursorIndexOfOrder4)) null else _cursor4.getInt(_cursorIndexOfOrder4)
                        val _tmpGpsEnabled4 = if (_cursor4.isNull(_cursorIndexOfGpsEnabled4)) null else _cursor4.getInt(_cursorIndexOfGpsEnabled4) != 0
                        val _tmpCanBeFollowed4 = if (_cursor4.isNull(_cursorIndexOfCanBeFollowed4)) null else _cursor4.getInt(_cursorIndexOfCanBeFollowed4) != 0
                        val _tmpTracxPlus4 = if (_cursor4.isNull(_cursorIndexOfTracxPlus4)) null else _cursor4.getInt(_cursorIndexOfTracxPlus4) != 0
                        val _tmp_50 = if (_cursor4.isNull(_cursorIndexOfPersonalUrl4)) null else _cursor4.getString(_cursorIndexOfPersonalUrl4)
                        val _tmpPersonalShortcut4 = _tmpConverters4.value.toShortcuts(_tmp_50)
                        if (_tmpPersonalShortcut4 == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListShortcut>', but it was NULL.")
                        }
                        val _tmp_51 = if (_cursor4.isNull(_cursorIndexOfLastGpsPing4)) null else _cursor4.getString(_cursorIndexOfLastGpsPing4)
                        val lastGpsPing4: GpsPingEntity? = _tmpConverters4.value.toGpsPingEntity(_tmp_51)
                        // Each row becomes one Participant, with its arguments in the order of the
                        // column lookups above.
                        _item3 = Participant(_tmpId4, _tmpFirstName4, _tmpLastName4, _tmpChipCode4, _tmpStartNumber4, startInstant4, rankingStartInstant4, finishTimeInstant4, _tmpRaceId4, _tmpRaceDistance4, _tmpCurrentPosition4, _tmpGender4, _tmpState4, _tmpPositions4, _tmpSpeed4, _tmpIsFollowing4, _tmpIsLinkedParticipant4, athleteProfile4, _tmpEvent4, _tmpRace4, _tmpLastPassing4, pausedAtInstant4, _tmpOrder4, _tmpGpsEnabled4, _tmpCanBeFollowed4, _tmpTracxPlus4, _tmpPersonalShortcut4, lastGpsPing4)
                        _result3.add(_item3)
                    }
                    // Because the return is inside try, both the cursor close and the query
                    // release complete before the caller receives the list.
                    return _result3
                } finally {
                    // The cursor is closed before the query is released, and both steps run on
                    // normal return as well as on an exception.
                    _cursor4.close()
                    // Because this branch has already released the query, finalize takes no action
                    // for kind 3.
                    query.release()
                }
            }
            else -> {
                // Every kind not matched above, including negative values and values above 3,
                // reads a single row as kind 0 does, but releases the query in its finally block.
                val dao5: ParticipantDao = participantDao
                val __db5 = dao5.db
                val _tmpConverters5 = dao5.converters
                // Opening the cursor outside the try means that a failure to open it releases
                // nothing, since the release sits in the finally block of that try.
                val _cursor5 = d_2.p0(__db5, query, false)
                try {
                    val _cursorIndexOfId5 = U1_2.b0(_cursor5, "id")
                    val _cursorIndexOfFirstName5 = U1_2.b0(_cursor5, "first_name")
                    val _cursorIndexOfLastName5 = U1_2.b0(_cursor5, "last_name")
                    val _cursorIndexOfChipCode5 = U1_2.b0(_cursor5, "chip_code")
                    val _cursorIndexOfStartNumber5 = U1_2.b0(_cursor5, "start_number")
                    val _cursorIndexOfStart5 = U1_2.b0(_cursor5, "start")
                    val _cursorIndexOfRankingStart5 = U1_2.b0(_cursor5, "ranking_start")
                    val _cursorIndexOfFinishTime5 = U1_2.b0(_cursor5, "finish_time")
                    val _cursorIndexOfRaceId5 = U1_2.b0(_cursor5, "race_id")
                    val _cursorIndexOfRaceDistance5 = U1_2.b0(_cursor5, "race_distance")
                    val _cursorIndexOfCurrentPosition5 = U1_2.b0(_cursor5, "current_position")
                    val _cursorIndexOfGender5 = U1_2.b0(_cursor5, "gender")
                    val _cursorIndexOfState5 = U1_2.b0(_cursor5, "state")
                    val _cursorIndexOfPositions5 = U1_2.b0(_cursor5, "positions")
                    val _cursorIndexOfSpeed5 = U1_2.b0(_cursor5, "speed")
                    val _cursorIndexOfIsFollowing5 = U1_2.b0(_cursor5, "is_following")
                    val _cursorIndexOfIsLinkedParticipant5 = U1_2.b0(_cursor5, "is_linked_participant")
                    val _cursorIndexOfProfile5 = U1_2.b0(_cursor5, "profile")
                    val _cursorIndexOfEvent5 = U1_2.b0(_cursor5, "event")
                    val _cursorIndexOfRace5 = U1_2.b0(_cursor5, "race")
                    val _cursorIndexOfLastPassing5 = U1_2.b0(_cursor5, "last_passing")
                    val _cursorIndexOfPausedAt5 = U1_2.b0(_cursor5, "paused_at")
                    val _cursorIndexOfOrder5 = U1_2.b0(_cursor5, "order")
                    val _cursorIndexOfGpsEnabled5 = U1_2.b0(_cursor5, "gps_enabled")
                    val _cursorIndexOfCanBeFollowed5 = U1_2.b0(_cursor5, "can_be_followed")
                    val _cursorIndexOfTracxPlus5 = U1_2.b0(_cursor5, "tracx_plus")
                    val _cursorIndexOfPersonalUrl5 = U1_2.b0(_cursor5, "personalUrl")
                    val _cursorIndexOfLastGpsPing5 = U1_2.b0(_cursor5, "lastGpsPing")
                    // Only the first row is read, and any further rows are skipped. A query that
                    // yields no rows produces null.
                    participant = if (_cursor5.moveToFirst()) {
                        val _tmpId5 = _cursor5.getLong(_cursorIndexOfId5)
                        val _tmpFirstName5 = _cursor5.getString(_cursorIndexOfFirstName5)
                        val _tmpLastName5 = _cursor5.getString(_cursorIndexOfLastName5)
                        val _tmpChipCode5 = if (_cursor5.isNull(_cursorIndexOfChipCode5)) null else _cursor5.getString(_cursorIndexOfChipCode5)
                        val _tmpStartNumber5 = if (_cursor5.isNull(_cursorIndexOfStartNumber5)) null else _cursor5.getString(_cursorIndexOfStartNumber5)
                        val _tmp_52 = if (_cursor5.isNull(_cursorIndexOfStart5)) null else _cursor5.getString(_cursorIndexOfStart5)
                        val startInstant5: ZonedDateTime? = _tmpConverters5.value.toZonedDateTime(_tmp_52)
                        // A missing start time raises IllegalStateException here. The cursor close
                        // and the query release in finally still run before the exception leaves
                        // call.
                        if (startInstant5 == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        }
                        val _tmp_53 = if (_cursor5.isNull(_cursorIndexOfRankingStart5)) null else _cursor5.getString(_cursorIndexOfRankingStart5)
                        val rankingStartInstant5: ZonedDateTime? = _tmpConverters5.value.toZonedDateTime(_tmp_53)
                        val _tmp_54 = if (_cursor5.isNull(_cursorIndexOfFinishTime5)) null else _cursor5.getString(_cursorIndexOfFinishTime5)
                        val finishTimeInstant5: ZonedDateTime? = _tmpConverters5.value.toZonedDateTime(_tmp_54)
                        val _tmpRaceId5 = _cursor5.getLong(_cursorIndexOfRaceId5)
                        val _tmpRaceDistance5 = _cursor5.getDouble(_cursorIndexOfRaceDistance5)
                        val _tmpCurrentPosition5 = if (_cursor5.isNull(_cursorIndexOfCurrentPosition5)) null else _cursor5.getInt(_cursorIndexOfCurrentPosition5)
                        val _tmp_55 = if (_cursor5.isNull(_cursorIndexOfGender5)) null else _cursor5.getString(_cursorIndexOfGender5)
                        dao5.lazyConverter.value
                        val _tmpGender5 = GenderConverter.toGender(_tmp_55)
                        val _tmp_56 = _cursor5.getString(_cursorIndexOfState5)
                        // The state is converted by ParticipantDao.stateFromString from text read
                        // without an isNull check.
                        val _tmpState5 = ParticipantDao.stateFromString(dao5, _tmp_56)
                        val _tmp_57 = if (_cursor5.isNull(_cursorIndexOfPositions5)) null else _cursor5.getString(_cursorIndexOfPositions5)
                        val _tmpPositions5 = _tmpConverters5.value.toPositions(_tmp_57)
                        if (_tmpPositions5 == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Positions', but it was NULL.")
                        }
                        val _tmpSpeed5 = _cursor5.getDouble(_cursorIndexOfSpeed5)
                        val _tmpIsFollowing5 = _cursor5.getInt(_cursorIndexOfIsFollowing5) != 0
                        val _tmpIsLinkedParticipant5 = _cursor5.getInt(_cursorIndexOfIsLinkedParticipant5) != 0
                        val _tmp_58 = if (_cursor5.isNull(_cursorIndexOfProfile5)) null else _cursor5.getString(_cursorIndexOfProfile5)
                        val athleteProfile5: ParticipantProfile? = _tmpConverters5.value.toParticipantProfile(_tmp_58)
                        val _tmp_59 = if (_cursor5.isNull(_cursorIndexOfEvent5)) null else _cursor5.getString(_cursorIndexOfEvent5)
                        val _tmpEvent5 = _tmpConverters5.value.toParticipantEvent(_tmp_59)
                        val _tmp_60 = if (_cursor5.isNull(_cursorIndexOfRace5)) null else _cursor5.getString(_cursorIndexOfRace5)
                        val _tmpRace5 = _tmpConverters5.value.toRace(_tmp_60)
                        val _tmp_61 = if (_cursor5.isNull(_cursorIndexOfLastPassing5)) null else _cursor5.getString(_cursorIndexOfLastPassing5)
                        val _tmpLastPassing5 = _tmpConverters5.value.toLastPassing(_tmp_61)
                        val _tmp_62 = if (_cursor5.isNull(_cursorIndexOfPausedAt5)) null else _cursor5.getString(_cursorIndexOfPausedAt5)
                        val pausedAtInstant5: ZonedDateTime? = _tmpConverters5.value.toZonedDateTime(_tmp_62)
                        val _tmpOrder5 = if (_cursor5.isNull(_cursorIndexOfOrder5)) null else _cursor5.getInt(_cursorIndexOfOrder5)
                        val _tmpGpsEnabled5 = if (_cursor5.isNull(_cursorIndexOfGpsEnabled5)) null else _cursor5.getInt(_cursorIndexOfGpsEnabled5) != 0
                        val _tmpCanBeFollowed5 = if (_cursor5.isNull(_cursorIndexOfCanBeFollowed5)) null else _cursor5.getInt(_cursorIndexOfCanBeFollowed5) != 0
                        val _tmpTracxPlus5 = if (_cursor5.isNull(_cursorIndexOfTracxPlus5)) null else _cursor5.getInt(_cursorIndexOfTracxPlus5) != 0
                        val _tmp_63 = if (_cursor5.isNull(_cursorIndexOfPersonalUrl5)) null else _cursor5.getString(_cursorIndexOfPersonalUrl5)
                        val _tmpPersonalShortcut5 = _tmpConverters5.value.toShortcuts(_tmp_63)
                        if (_tmpPersonalShortcut5 == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListShortcut>', but it was NULL.")
                        }
                        val _tmp_64 = if (_cursor5.isNull(_cursorIndexOfLastGpsPing5)) null else _cursor5.getString(_cursorIndexOfLastGpsPing5)
                        val lastGpsPing5: GpsPingEntity? = _tmpConverters5.value.toGpsPingEntity(_tmp_64)
                        // The Participant is built with the same 28 positional arguments as in
                        // kind 0, so both single-row paths give identical results for the same
                        // row.
                        Participant(_tmpId5, _tmpFirstName5, _tmpLastName5, _tmpChipCode5, _tmpStartNumber5, startInstant5, rankingStartInstant5, finishTimeInstant5, _tmpRaceId5, _tmpRaceDistance5, _tmpCurrentPosition5, _tmpGender5, _tmpState5, _tmpPositions5, _tmpSpeed5, _tmpIsFollowing5, _tmpIsLinkedParticipant5, athleteProfile5, _tmpEvent5, _tmpRace5, _tmpLastPassing5, pausedAtInstant5, _tmpOrder5, _tmpGpsEnabled5, _tmpCanBeFollowed5, _tmpTracxPlus5, _tmpPersonalShortcut5, lastGpsPing5)
                    } else {
                        // A null here is returned to the caller as the result of the single-row
                        // read.
                        null
                    }
                } finally {
                    // The cursor is closed first, and then the query is released, completing
                    // cleanup for this kind within call itself.
                    _cursor5.close()
                    query.release()
                }
                // By the time this value is returned, the cursor is closed and the query has been
                // released.
                return participant
            }
        }
    }

    @Throws(Throwable::class)
    fun finalize() {
        // The finalize branches mirror call: the kinds whose call branch leaves the query open are
        // exactly the kinds released here, and every other kind, negative ones included, released
        // it at the end of call.
        when (this.kind) {
            // For kinds 0, 1 and 2, this is the only place the query is released, and it runs
            // whether or not call was ever invoked.
            0, 1, 2 -> query.release()
            // Object.finalize() does nothing, so the other kinds have nothing to release here
            else -> {}
        }
    }
}
