package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import nu.veldezo.event_core.data.model.Race

/** The event's races (table `race`). Room's implementation is written by hand: RaceDao_Impl. */
@Dao
interface RaceDao {
    @Query("SELECT * FROM race WHERE id = :raceId")
    suspend fun getRaceById(raceId: Long): Race?

    /** The same query as [getRaceById], under the name the elevation repository calls. */
    suspend fun findRaceById(raceId: Long): Race? = getRaceById(raceId)

    @Query("SELECT * FROM race WHERE id = :raceId")
    fun observeRaceById(raceId: Long): LiveData<Race?>

    @Query("SELECT * FROM race ORDER BY start")
    fun observeAllRaces(): LiveData<List<Race>>

    @Query("SELECT * FROM race ORDER BY start")
    fun getAllRacesFlow(): Flow<List<Race>>

    /** Keeps only the races with the ids given (the ones the server lists now). */
    @Query("DELETE FROM race WHERE id NOT IN (:raceIds)")
    suspend fun saveRaces(raceIds: List<Long>)

    /** Stores [races]; [withTimelines] false keeps the timelines already stored for them. */
    @Transaction
    suspend fun saveAll(withTimelines: Boolean, replace: Boolean, races: List<Race>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAllIncludingTimelines(races: List<Race>)

    @Query("DELETE FROM race")
    suspend fun deleteAllAsync()

    /** The stored races, longest distance first (the rankings' race choice when the API fails). */
    suspend fun getRacesByDistance(): List<Race> = getAllRacesFlow().first().sortedByDescending { it.distance }
}
