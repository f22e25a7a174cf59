package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.LivePassing

/** The live passings kept on the device (table `live_passing`). Room's implementation is written by hand: PassingDao_Impl. */
@Dao
interface PassingDao {
    @Query("DELETE FROM live_passing WHERE participant_id = :participantId")
    suspend fun deleteByParticipantId(participantId: Long)

    @Query("DELETE FROM live_passing")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAll(passings: List<LivePassing>)

    /** Stores one passing (a live passing that came in by push) in place of the one with its id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(passing: LivePassing)

    /** The database the DAO reads (the participant detail's live_passing LiveData runs its query on it). */
    val db: androidx.room.RoomDatabase

    /** The rows of a live_passing query as passings. */
    fun readPassings(cursor: android.database.Cursor): List<LivePassing>
}
