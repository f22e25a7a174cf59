package dao

import androidx.room.RoomDatabase

/**
 * Room's implementation of [ParticipantMellaRelStatsDao], written by hand as the annotation
 * processor would generate it (no processor runs in this build), on the served Room 2.6 runtime.
 */
class ParticipantMellaRelStatsDao_Impl(private val __db: RoomDatabase) : ParticipantMellaRelStatsDao {
    override suspend fun deleteByParticipantId(participantId: Long) =
        RoomCalls.execute(__db, "DELETE FROM participant_mellarel_stats WHERE participantId = ?", participantId)
}
