package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.SponsorCategory

/** The sponsor categories of the event (table `sponsor_category`). Room's implementation is written by hand: SponsorDao_Impl. */
@Dao
interface SponsorDao {
    @Query("DELETE FROM sponsor_category")
    suspend fun deleteAll()

    @Query("DELETE FROM sponsor_category WHERE id NOT IN (:ids)")
    suspend fun deleteAllExcept(ids: List<Long>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(categories: List<SponsorCategory>)

    @Query("SELECT * FROM sponsor_category")
    fun categories(): LiveData<List<SponsorCategory>>
}
