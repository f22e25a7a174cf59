package dao

import androidx.room.Dao
import androidx.room.Query

/** The sponsor categories of the event (table `sponsor_category`). Room's implementation is written by hand: SponsorDao_Impl. */
@Dao
interface SponsorDao {
    @Query("DELETE FROM sponsor_category")
    suspend fun deleteAll()
}
