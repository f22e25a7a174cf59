/*
 * Stores event settings in anonymous_settings, with the settings column held as JSON text. Reads
 * take the first matching row or null, either once or as LiveData over that table. Both write
 * methods end in the same REPLACE insert inside a RoomCalls.write transaction, and deleteAll
 * empties the table.
 */
package dao

import androidx.room.RoomDatabase
import app.display.EventSettingsData
import dao.JsonRow.Kind.INTEGER
import dao.JsonRow.Kind.JSON

/**
 * Room's implementation of [SettingsDao], written by hand as the annotation processor would
 * generate it (no processor runs in this build), on the served Room 2.6 runtime.
 */
class SettingsDao_Impl(private val __db: RoomDatabase) : SettingsDao {

    private val __row = JsonRow(EventSettingsData::class.java, listOf("eventId" to INTEGER, "settings" to JSON))

    private val __insertionAdapterOfEventSettingsData = RoomCalls.replaceAdapter(__db, "anonymous_settings", __row)

    override suspend fun getForEvent(eventId: Long): EventSettingsData? =
        RoomCalls.read(__db, "SELECT * FROM anonymous_settings WHERE eventId = ?", eventId) { if (it.moveToFirst()) __row.read(it) else null }

    override suspend fun save(settings: EventSettingsData) = RoomCalls.write(__db) { __insertionAdapterOfEventSettingsData.insert(settings) }

    /**
     * insert goes through save, so the two methods write a row in exactly the same way.
     */
    override suspend fun insert(settings: EventSettingsData) = save(settings)

    override suspend fun deleteAll() = RoomCalls.execute(__db, "DELETE FROM anonymous_settings")

    override fun observeAnonymousSettings(eventId: Long): androidx.lifecycle.LiveData<EventSettingsData?> =
        RoomCalls.liveData(__db, arrayOf("anonymous_settings"), "SELECT * FROM anonymous_settings WHERE eventId = ?", eventId) {
            if (it.moveToFirst()) __row.read(it) else null
        }
}
