package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.display.GpsLiveTrackingSession

/**
 * The device's own GPS tracking session (table `gps_live_tracking_session`, one row). Room's
 * implementation is written by hand: LiveTrackingDao_Impl.
 */
@Dao
interface LiveTrackingDao {
    @Query("SELECT * FROM gps_live_tracking_session LIMIT 1")
    fun getSession(): LiveData<GpsLiveTrackingSession?>

    @Query("SELECT * FROM gps_live_tracking_session LIMIT 1")
    suspend fun getSessionOnce(): GpsLiveTrackingSession?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveGpsSession(session: GpsLiveTrackingSession)

    /** Drops every stored session. */
    @Transaction
    @Query("DELETE FROM gps_live_tracking_session")
    suspend fun clearWithTransaction()
}
