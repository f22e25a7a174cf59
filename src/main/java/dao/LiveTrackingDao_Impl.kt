package dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.display.GpsLiveTrackingSession
import dao.JsonRow.Kind.INTEGER
import dao.JsonRow.Kind.JSON
import dao.JsonRow.Kind.TEXT

/**
 * Room's implementation of [LiveTrackingDao], written by hand as the annotation processor would
 * generate it (no processor runs in this build), on the served Room 2.6 runtime.
 */
class LiveTrackingDao_Impl(private val __db: RoomDatabase) : LiveTrackingDao {

    private val __row = JsonRow(
        GpsLiveTrackingSession::class.java,
        listOf(
            "id" to INTEGER, "participant" to JSON, "race" to JSON, "lastPassing" to JSON, "serviceType" to TEXT, "state" to TEXT,
        ),
    )

    // lastPassing is a NOT NULL TEXT column holding the passing's JSON; no passing yet is the JSON text "null", as Gson writes it
    private val __insertionAdapterOfGpsLiveTrackingSession = object : androidx.room.EntityInsertionAdapter<GpsLiveTrackingSession>(__db) {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `gps_live_tracking_session` (${__row.columnList}) VALUES (${__row.placeholders})"
        override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: GpsLiveTrackingSession) {
            __row.bind(statement, entity)
            if (entity.lastPassing == null) statement.bindString(4, "null")
        }
    }

    override fun getSession(): LiveData<GpsLiveTrackingSession?> =
        RoomCalls.liveData(__db, arrayOf("gps_live_tracking_session"), "SELECT * FROM gps_live_tracking_session LIMIT 1") {
            if (it.moveToFirst()) __row.read(it) else null
        }

    override suspend fun getSessionOnce(): GpsLiveTrackingSession? =
        RoomCalls.read(__db, "SELECT * FROM gps_live_tracking_session LIMIT 1") { if (it.moveToFirst()) __row.read(it) else null }

    override suspend fun saveGpsSession(session: GpsLiveTrackingSession) =
        RoomCalls.write(__db) { __insertionAdapterOfGpsLiveTrackingSession.insert(session) }

    override suspend fun clearWithTransaction() = RoomCalls.execute(__db, "DELETE FROM gps_live_tracking_session")
}
