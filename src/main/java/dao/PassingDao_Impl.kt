package dao

import androidx.room.RoomDatabase

/**
 * Room's implementation of [PassingDao], written by hand as the annotation processor would
 * generate it (no processor runs in this build), on the served Room 2.6 runtime.
 */
class PassingDao_Impl(private val __db: RoomDatabase) : PassingDao {
    override suspend fun deleteByParticipantId(participantId: Long) =
        RoomCalls.execute(__db, "DELETE FROM live_passing WHERE participant_id = ?", participantId)
}
