package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.display.ParticipantSplits

/** The stored splits of each participant (table `participant_splits`). Room's implementation is written by hand: SplitsDao_Impl. */
@Dao
interface SplitsDao {
    @Query("SELECT * FROM participant_splits WHERE participantId = :participantId")
    fun observeSplits(participantId: Long): LiveData<ParticipantSplits?>
}
