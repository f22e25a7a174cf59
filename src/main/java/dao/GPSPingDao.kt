package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import nu.veldezo.event_core.data.db.model.GpsPingEntity

/** The GPS pings kept on the device (table `gps_ping`). Room's implementation is written by hand: GPSPingDao_Impl. */
@Dao
interface GPSPingDao {
    @Query("SELECT * FROM gps_ping WHERE id IN (:ids)")
    fun findGpsPingsByIds(ids: List<Long>): Flow<List<GpsPingEntity>>

    @Query("SELECT * FROM gps_ping")
    suspend fun getAll(): List<GpsPingEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(ping: GpsPingEntity)

    /** The pings of the realtime gps_pings rows (GpsPingRepository.observeGpsPings). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(pings: List<GpsPingEntity>)

    @Query("DELETE FROM gps_ping WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)
}
