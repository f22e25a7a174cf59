/*
 * Stores the event's races in the race table. The lookups, the LiveData and the flow read rows
 * through one JsonRow, with lists ordered by start. Writes keep the table in step with the server:
 * saveRaces prunes races whose ids are not in the given list, and saveAll inserts or replaces
 * races while keeping the timelines already stored when asked to.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import dao.JsonRow.Kind.BOOLEAN
import dao.JsonRow.Kind.INTEGER
import dao.JsonRow.Kind.JSON
import dao.JsonRow.Kind.REAL
import dao.JsonRow.Kind.TEXT
import kotlinx.coroutines.flow.Flow
import nu.veldezo.event_core.data.model.Race

/**
 * Room's implementation of [RaceDao], written by hand as the annotation processor would generate it
 * (no processor runs in this build), on the served Room 2.6 runtime.
 */
class RaceDao_Impl(private val __db: RoomDatabase) : RaceDao {

    private val __row = JsonRow(
        Race::class.java,
        listOf(
            "id" to INTEGER, "name" to TEXT, "start" to TEXT, "distance" to REAL, "state" to TEXT, "sport" to TEXT,
            "start_type" to TEXT, "statistics" to JSON, "route" to JSON, "has_gps_timelines" to BOOLEAN, "timelines" to JSON,
            "register_url" to TEXT, "trigger_type" to TEXT, "average_speed" to REAL,
        ),
    )

    private val __insertionAdapterOfRace = RoomCalls.replaceAdapter(__db, "race", __row)

    override suspend fun getRaceById(raceId: Long): Race? =
        RoomCalls.read(__db, "SELECT * FROM race WHERE id = ?", raceId) { if (it.moveToFirst()) __row.read(it) else null }

    override fun observeRaceById(raceId: Long): LiveData<Race?> =
        RoomCalls.liveData(__db, arrayOf("race"), "SELECT * FROM race WHERE id = ?", raceId) { if (it.moveToFirst()) __row.read(it) else null }

    override fun observeAllRaces(): LiveData<List<Race>> =
        RoomCalls.liveData(__db, arrayOf("race"), "SELECT * FROM race ORDER BY start") { __row.readAll(it) }

    override fun getAllRacesFlow(): Flow<List<Race>> =
        RoomCalls.flow(__db, arrayOf("race"), "SELECT * FROM race ORDER BY start") { __row.readAll(it) }

    /**
     * An empty list deletes every race, because no id can be kept.
     */
    override suspend fun saveRaces(raceIds: List<Long>) {
        if (raceIds.isEmpty()) return deleteAllAsync()
        // For ids [3, 5] the SQL ends in "NOT IN (?,?)" and deletes every other race.
        RoomCalls.execute(__db, "DELETE FROM race WHERE id NOT IN (${List(raceIds.size) { "?" }.joinToString(",")})", *raceIds.toTypedArray())
    }

    /**
     * Say race 1 is stored with timelines A and races holds [1 with B, 2 with C]. If withTimelines
     * is false and replace is true, both are written: 1 with A and 2 with C. If replace is false,
     * only race 2 is inserted and race 1 is left as stored. With both flags true, nothing is read
     * and every race is written as given.
     */
    override suspend fun saveAll(withTimelines: Boolean, replace: Boolean, races: List<Race>) {
        val stored = if (withTimelines && replace) emptyMap() else
            RoomCalls.read(__db, "SELECT * FROM race") { cursor -> __row.readAll(cursor).associateBy { it.id } }
        val toSave = races.map { race -> stored[race.id]?.let { race.copy(timelines = it.timelines) } ?: race }
        RoomCalls.write(__db) {
            if (replace) __insertionAdapterOfRace.insert(toSave)
            else toSave.forEach { race -> if (stored[race.id] == null) __insertionAdapterOfRace.insert(race) }
        }
    }

    override suspend fun saveAllIncludingTimelines(races: List<Race>) = RoomCalls.write(__db) { __insertionAdapterOfRace.insert(races) }

    override suspend fun deleteAllAsync() = RoomCalls.execute(__db, "DELETE FROM race")
}
