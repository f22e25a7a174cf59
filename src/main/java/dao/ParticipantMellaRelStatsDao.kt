package dao

import androidx.room.Dao
import androidx.room.Query

/**
 * The stored MellaRel statistics of each participant (table `participant_mellarel_stats`). Room's
 * implementation is written by hand: ParticipantMellaRelStatsDao_Impl.
 */
@Dao
interface ParticipantMellaRelStatsDao {
    @Query("DELETE FROM participant_mellarel_stats WHERE participantId = :participantId")
    suspend fun deleteByParticipantId(participantId: Long)
}
