package dao

import androidx.room.Dao
import androidx.room.Query

/** The live passings kept on the device (table `live_passing`). Room's implementation is written by hand: PassingDao_Impl. */
@Dao
interface PassingDao {
    @Query("DELETE FROM live_passing WHERE participant_id = :participantId")
    suspend fun deleteByParticipantId(participantId: Long)
}
