/*
 * Maps Participant objects to the participant table through one JsonRow, whose column list sets
 * both the INSERT's column order and how each row is read back. Reads and observers pass a query
 * and its arguments to RoomCalls and turn the cursor into one participant or a list. Every write
 * ends in the single replace adapter: save, update, saveAll and upsertAll delegate to insert or
 * insertAll and run no statements of their own.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.db.model.GpsPingEntity
import dao.JsonRow.Kind.BOOLEAN
import dao.JsonRow.Kind.INTEGER
import dao.JsonRow.Kind.JSON
import dao.JsonRow.Kind.REAL
import dao.JsonRow.Kind.TEXT

/**
 * Room's implementation of [ParticipantDao], written by hand as the annotation processor would
 * generate it (no processor runs in this build), on the served Room 2.6 runtime.
 */
class ParticipantDao_Impl(private val __db: RoomDatabase) : ParticipantDao {

    /**
     * Order here is bind order: the nth entry fills INSERT parameter n. personalUrl is the column
     * name, and personal_url is its key in the entity's JSON.
     */
    private val __row = JsonRow(
        Participant::class.java,
        listOf(
            "id" to INTEGER, "first_name" to TEXT, "last_name" to TEXT, "chip_code" to TEXT, "start_number" to TEXT,
            "start" to TEXT, "ranking_start" to TEXT, "finish_time" to TEXT, "race_id" to INTEGER, "race_distance" to REAL,
            "current_position" to INTEGER, "gender" to TEXT, "state" to TEXT, "positions" to JSON, "speed" to REAL,
            "is_following" to BOOLEAN, "is_linked_participant" to BOOLEAN, "profile" to JSON, "event" to JSON, "race" to JSON,
            "last_passing" to JSON, "paused_at" to TEXT, "order" to INTEGER, "gps_enabled" to BOOLEAN,
            "can_be_followed" to BOOLEAN, "tracx_plus" to BOOLEAN, "personalUrl:personal_url" to JSON, "lastGpsPing" to JSON,
        ),
    )

    private val __insertionAdapterOfParticipant = RoomCalls.replaceAdapter(__db, "participant", __row)

    /**
     * The tables handed to each observing query; all of them watch only participant.
     */
    private val __tables = arrayOf("participant")

    /**
     * Only the first row is read, and no match gives null.
     */
    override fun observeParticipant(id: Long): Flow<Participant?> =
        RoomCalls.flow(__db, __tables, "SELECT * FROM participant WHERE id = ?", id) { if (it.moveToFirst()) __row.read(it) else null }

    override fun observeFollowing(): LiveData<List<Participant>> =
        RoomCalls.liveData(__db, __tables, "SELECT * FROM participant WHERE is_following = 1 ORDER BY `order`") { __row.readAll(it) }

    override fun observeRaceParticipants(raceId: Long): LiveData<List<Participant>> =
        RoomCalls.liveData(__db, __tables, "SELECT * FROM participant WHERE race_id = ? ORDER BY `order`", raceId) { __row.readAll(it) }

    override suspend fun getRaceParticipants(raceId: Long): List<Participant> =
        RoomCalls.read(__db, "SELECT * FROM participant WHERE race_id = ? ORDER BY `order`", raceId) { __row.readAll(it) }

    override suspend fun getParticipantById(id: Long): Participant? =
        RoomCalls.read(__db, "SELECT * FROM participant WHERE id = ?", id) { if (it.moveToFirst()) __row.read(it) else null }

    override suspend fun getLinkedParticipants(): List<Participant> =
        RoomCalls.read(__db, "SELECT * FROM participant WHERE is_linked_participant = 1") { __row.readAll(it) }

    override suspend fun insertAll(participants: List<Participant>) =
        RoomCalls.write(__db) { __insertionAdapterOfParticipant.insert(participants) }

    override suspend fun insert(participant: Participant) =
        RoomCalls.write(__db) { __insertionAdapterOfParticipant.insert(participant) }

    override suspend fun save(participant: Participant) = insert(participant)

    /**
     * update goes through the insert path, so it writes with the replace adapter instead of an
     * UPDATE statement.
     */
    override suspend fun update(participant: Participant) = insert(participant)

    override suspend fun clearParticipants() = RoomCalls.execute(__db, "DELETE FROM participant")

    /**
     * The delete and the insert run inside one withTransaction block, so both are committed
     * together or neither is.
     */
    override suspend fun replaceParticipants(participants: List<Participant>) {
        __db.withTransaction {
            clearParticipants()
            insertAll(participants)
        }
    }

    override suspend fun saveAll(participants: List<Participant>) = insertAll(participants)

    /**
     * Each id gets one placeholder, and the IN test yields 1 or 0 for every row. For ids [4, 9]
     * the SQL ends in "id IN (?,?)": row 4 gets 1 and row 7 gets 0.
     */
    override suspend fun saveFollowingIds(ids: List<Long>) =
        RoomCalls.execute(__db, "UPDATE participant SET is_following = (id IN (${ids.joinToString(",") { "?" }}))", *ids.toTypedArray())

    override suspend fun upsertAll(participants: List<Participant>) = insertAll(participants)

    /**
     * The ping is stored as its Moshi JSON text, the same form JsonRow binds and reads back for
     * the lastGpsPing JSON column.
     */
    override suspend fun updateLatestGpsPing(ping: GpsPingEntity, participantId: Long) =
        RoomCalls.execute(__db, "UPDATE participant SET lastGpsPing = ? WHERE id = ?",
            app.api.ApiMoshi.moshi.adapter(GpsPingEntity::class.java).toJson(ping), participantId)
}
