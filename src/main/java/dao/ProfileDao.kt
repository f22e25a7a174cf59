package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Profile

/** The stored profile (table `profile`, one row). Room's implementation is written by hand: ProfileDao_Impl. */
@Dao
interface ProfileDao {
    @Query("SELECT * FROM profile LIMIT 1")
    fun getProfileLiveData(): LiveData<Profile?>

    @Query("SELECT * FROM profile LIMIT 1")
    suspend fun getProfile(): Profile?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfile(profile: Profile)

    @Query("DELETE FROM profile")
    suspend fun deleteAll()
}
