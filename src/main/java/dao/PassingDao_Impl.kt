/*
 * Stores LivePassing rows in live_passing through one JsonRow. The passing's own fields are plain
 * columns, and its participant is flattened into participant_-prefixed columns. Writes go through
 * a replace adapter inside RoomCalls.write, and deletes go through RoomCalls.execute. Reading is
 * left to callers: they run their own query on db and hand the cursor to readPassings.
 */
package dao

import androidx.room.RoomDatabase
import dao.JsonRow.Kind.BOOLEAN
import dao.JsonRow.Kind.INTEGER
import dao.JsonRow.Kind.JSON
import dao.JsonRow.Kind.REAL
import dao.JsonRow.Kind.TEXT
import nu.veldezo.event_core.data.model.LivePassing

/**
 * Room's implementation of [PassingDao], written by hand as the annotation processor would
 * generate it (no processor runs in this build), on the served Room 2.6 runtime. The passing's
 * participant is embedded under the participant_ columns.
 */
class PassingDao_Impl(private val __db: RoomDatabase) : PassingDao {

    /**
     * Each "participant_x:participant.x" entry maps column participant_x to key x inside the
     * nested participant object; for example, participant_personalUrl comes from
     * participant.personal_url. On bind, a passing without a participant finds no value for these
     * keys, so every such column is bound NULL. On read, parentOf builds the participant object
     * from these columns even when all of them are NULL.
     */
    private val __row = JsonRow(
        LivePassing::class.java,
        listOf(
            "id" to INTEGER,
            "passing_time" to TEXT,
            "speed" to REAL,
            "timeline" to JSON,
            "timeline_name" to TEXT,
            "race_id" to INTEGER,
            "distance_from_start" to REAL,
            "lap" to INTEGER,
            "delayed_time" to INTEGER,
            "participant_id:participant.id" to INTEGER,
            "participant_first_name:participant.first_name" to TEXT,
            "participant_last_name:participant.last_name" to TEXT,
            "participant_chip_code:participant.chip_code" to TEXT,
            "participant_start_number:participant.start_number" to TEXT,
            "participant_start:participant.start" to TEXT,
            "participant_ranking_start:participant.ranking_start" to TEXT,
            "participant_finish_time:participant.finish_time" to TEXT,
            "participant_race_id:participant.race_id" to INTEGER,
            "participant_race_distance:participant.race_distance" to REAL,
            "participant_current_position:participant.current_position" to INTEGER,
            "participant_gender:participant.gender" to TEXT,
            "participant_state:participant.state" to TEXT,
            "participant_positions:participant.positions" to JSON,
            "participant_speed:participant.speed" to REAL,
            "participant_is_following:participant.is_following" to BOOLEAN,
            "participant_is_linked_participant:participant.is_linked_participant" to BOOLEAN,
            "participant_profile:participant.profile" to JSON,
            "participant_event:participant.event" to JSON,
            "participant_race:participant.race" to JSON,
            "participant_last_passing:participant.last_passing" to JSON,
            "participant_paused_at:participant.paused_at" to TEXT,
            "participant_order:participant.order" to INTEGER,
            "participant_gps_enabled:participant.gps_enabled" to BOOLEAN,
            "participant_can_be_followed:participant.can_be_followed" to BOOLEAN,
            "participant_tracx_plus:participant.tracx_plus" to BOOLEAN,
            "participant_personalUrl:participant.personal_url" to JSON,
            "participant_lastGpsPing:participant.lastGpsPing" to JSON,
        ),
    )

    private val __insertionAdapterOfLivePassing = RoomCalls.replaceAdapter(__db, "live_passing", __row)

    /**
     * Matches on the embedded participant's id column, so every passing of that participant goes.
     */
    override suspend fun deleteByParticipantId(participantId: Long) =
        RoomCalls.execute(__db, "DELETE FROM live_passing WHERE participant_id = ?", participantId)

    override suspend fun deleteAll() = RoomCalls.execute(__db, "DELETE FROM live_passing")

    override suspend fun saveAll(passings: List<LivePassing>) = RoomCalls.write(__db) { __insertionAdapterOfLivePassing.insert(passings) }

    override suspend fun insert(passing: LivePassing) = RoomCalls.write(__db) { __insertionAdapterOfLivePassing.insert(passing) }

    /**
     * The same database the writes use, so a query run on it sees these rows.
     */
    override val db: RoomDatabase get() = __db

    /**
     * Reads from the cursor's current position to its end. The cursor must contain every column
     * name listed in __row, or getColumnIndexOrThrow fails.
     */
    override fun readPassings(cursor: android.database.Cursor): List<LivePassing> = __row.readAll(cursor)
}
