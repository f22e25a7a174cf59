package dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import dao.JsonRow.Kind.INTEGER
import dao.JsonRow.Kind.JSON
import dao.JsonRow.Kind.TEXT
import nu.veldezo.event_core.data.model.ContactInfo

/**
 * Room's implementation of [ContactInfoDao], written by hand as the annotation processor would generate it
 * (no processor runs in this build), on the served Room 2.6 runtime.
 */
class ContactInfoDao_Impl(private val __db: RoomDatabase) : ContactInfoDao {

    private val __row = JsonRow(
        ContactInfo::class.java,
        listOf(
            "id" to INTEGER, "description" to TEXT, "address" to JSON, "phone_number" to TEXT, "email_address" to TEXT,
            "website" to TEXT, "social_links" to JSON,
        ),
    )

    private val __insertionAdapterOfContactInfo = RoomCalls.replaceAdapter(__db, "contact_info", __row)

    override fun observeForEvent(eventId: Long): LiveData<ContactInfo?> =
        RoomCalls.liveData(__db, arrayOf("contact_info"), "SELECT * FROM contact_info WHERE id = ?", eventId) {
            if (it.moveToFirst()) __row.read(it) else null
        }

    override suspend fun insert(contactInfo: ContactInfo) = RoomCalls.write(__db) { __insertionAdapterOfContactInfo.insert(contactInfo) }

    override suspend fun save(contactInfo: ContactInfo) = insert(contactInfo)
}
