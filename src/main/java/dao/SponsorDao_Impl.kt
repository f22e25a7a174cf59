package dao

import androidx.room.RoomDatabase

/**
 * Room's implementation of [SponsorDao], written by hand as the annotation processor would generate it
 * (no processor runs in this build), on the served Room 2.6 runtime.
 */
class SponsorDao_Impl(private val __db: RoomDatabase) : SponsorDao {

    override suspend fun deleteAll() = RoomCalls.execute(__db, "DELETE FROM sponsor_category")
}
