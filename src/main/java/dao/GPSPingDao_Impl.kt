package dao

import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import nu.veldezo.event_core.data.db.model.GpsPingEntity
import dao.JsonRow.Kind.INTEGER
import dao.JsonRow.Kind.JSON
import dao.JsonRow.Kind.REAL
import dao.JsonRow.Kind.TEXT

/**
 * Room's implementation of [GPSPingDao], written by hand as the annotation processor would
 * generate it (no processor runs in this build), on the served Room 2.6 runtime. An `IN (:ids)`
 * list is expanded to one parameter per id, as Room does.
 */
class GPSPingDao_Impl(private val __db: RoomDatabase) : GPSPingDao {

    private val __row = JsonRow(
        GpsPingEntity::class.java,
        listOf(
            "id" to INTEGER, "userId" to TEXT, "participant" to JSON, "latitude" to REAL, "longitude" to REAL,
            "speed" to REAL, "timestamp" to TEXT, "distanceFromStart" to REAL,
        ),
    )

    private val __insertionAdapterOfGpsPingEntity = RoomCalls.replaceAdapter(__db, "gps_ping", __row)

    private fun inList(count: Int) = List(count) { "?" }.joinToString(",")

    override fun findGpsPingsByIds(ids: List<Long>): Flow<List<GpsPingEntity>> =
        RoomCalls.flow(__db, arrayOf("gps_ping"), "SELECT * FROM gps_ping WHERE id IN (${inList(ids.size)})", *ids.toTypedArray()) {
            __row.readAll(it)
        }

    override suspend fun getAll(): List<GpsPingEntity> = RoomCalls.read(__db, "SELECT * FROM gps_ping") { __row.readAll(it) }

    override suspend fun insert(ping: GpsPingEntity) = RoomCalls.write(__db) { __insertionAdapterOfGpsPingEntity.insert(ping) }

    override suspend fun insert(pings: List<GpsPingEntity>) = RoomCalls.write(__db) { __insertionAdapterOfGpsPingEntity.insert(pings) }

    override suspend fun deleteByIds(ids: List<Long>) {
        if (ids.isEmpty()) return
        RoomCalls.execute(__db, "DELETE FROM gps_ping WHERE id IN (${inList(ids.size)})", *ids.toTypedArray())
    }
}
