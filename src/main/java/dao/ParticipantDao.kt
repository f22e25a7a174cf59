package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.db.model.GpsPingEntity

/** The stored participants (table `participant`). Room's implementation is written by hand: ParticipantDao_Impl. */
@Dao
interface ParticipantDao {
    @Query("SELECT * FROM participant WHERE id = :id")
    fun observeParticipant(id: Long): Flow<Participant?>

    @Query("SELECT * FROM participant WHERE is_following = 1 ORDER BY `order`")
    fun observeFollowing(): LiveData<List<Participant>>

    @Query("SELECT * FROM participant WHERE race_id = :raceId ORDER BY `order`")
    fun observeRaceParticipants(raceId: Long): LiveData<List<Participant>>

    @Query("SELECT * FROM participant WHERE race_id = :raceId ORDER BY `order`")
    suspend fun getRaceParticipants(raceId: Long): List<Participant>

    @Query("SELECT * FROM participant WHERE id = :id")
    suspend fun getParticipantById(id: Long): Participant?

    @Query("SELECT * FROM participant WHERE is_linked_participant = 1")
    suspend fun getLinkedParticipants(): List<Participant>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(participants: List<Participant>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(participant: Participant)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(participant: Participant)

    @Update
    suspend fun update(participant: Participant)

    @Query("DELETE FROM participant")
    suspend fun clearParticipants()

    /** Replaces all stored participants with [participants]. */
    @Transaction
    suspend fun replaceParticipants(participants: List<Participant>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAll(participants: List<Participant>)

    /** Stores or replaces the participants of a ranking page (app/sync/RankingFetchCoroutine, RankingPageFetchCoroutine). */
    @Upsert
    suspend fun upsertAll(participants: List<Participant>)

    /** Stores [ping] as the participant's latest GPS position (GpsPingRepository.observeGpsPings). */
    @Query("UPDATE participant SET lastGpsPing = :ping WHERE id = :participantId")
    suspend fun updateLatestGpsPing(ping: GpsPingEntity, participantId: Long)

    /** Marks the participants [ids] as followed and every other one as not followed. */
    @Query("UPDATE participant SET is_following = (id IN (:ids))")
    suspend fun saveFollowingIds(ids: List<Long>)
}
