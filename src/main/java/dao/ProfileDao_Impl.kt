/*
 * Keeps the profile in the profile table. Both reads take only the first row with LIMIT 1 and
 * return null when the table is empty. Writes go through the replace adapter, and deleteAll
 * empties the table.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import nu.veldezo.event_core.data.model.Profile
import dao.JsonRow.Kind.BOOLEAN
import dao.JsonRow.Kind.INTEGER
import dao.JsonRow.Kind.JSON
import dao.JsonRow.Kind.TEXT

/**
 * Room's implementation of [ProfileDao], written by hand as the annotation processor would
 * generate it (no processor runs in this build), on the served Room 2.6 runtime.
 */
class ProfileDao_Impl(private val __db: RoomDatabase) : ProfileDao {

    /**
     * event_settings and participant are stored as JSON text, and is_private and newsletter as 0
     * or 1.
     */
    private val __row = JsonRow(
        Profile::class.java,
        listOf(
            "id" to INTEGER, "first_name" to TEXT, "last_name" to TEXT, "date_of_birth" to TEXT, "email" to TEXT,
            "country" to TEXT, "pincode" to TEXT, "gender" to TEXT, "avatar_url" to TEXT, "is_private" to BOOLEAN,
            "newsletter" to BOOLEAN, "event_settings" to JSON, "participant" to JSON, "following_count" to INTEGER,
            "followers_count" to INTEGER,
        ),
    )

    private val __insertionAdapterOfProfile = RoomCalls.replaceAdapter(__db, "profile", __row)

    /**
     * Watches the profile table and yields null whenever it holds no row.
     */
    override fun getProfileLiveData(): LiveData<Profile?> =
        RoomCalls.liveData(__db, arrayOf("profile"), "SELECT * FROM profile LIMIT 1") { if (it.moveToFirst()) __row.read(it) else null }

    override suspend fun getProfile(): Profile? =
        RoomCalls.read(__db, "SELECT * FROM profile LIMIT 1") { if (it.moveToFirst()) __row.read(it) else null }

    override suspend fun insertProfile(profile: Profile) = RoomCalls.write(__db) { __insertionAdapterOfProfile.insert(profile) }

    /**
     * After this runs, both reads yield null until a profile is inserted again.
     */
    override suspend fun deleteAll() = RoomCalls.execute(__db, "DELETE FROM profile")
}
