package dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.display.ParticipantSplits
import dao.JsonRow.Kind.INTEGER
import dao.JsonRow.Kind.JSON

/**
 * Room's implementation of [SplitsDao], written by hand as the annotation processor would generate
 * it (no processor runs in this build), on the served Room 2.6 runtime.
 */
class SplitsDao_Impl(private val __db: RoomDatabase) : SplitsDao {

    private val __row = JsonRow(ParticipantSplits::class.java, listOf("participantId" to INTEGER, "splits" to JSON))

    override fun observeSplits(participantId: Long): LiveData<ParticipantSplits?> =
        RoomCalls.liveData(__db, arrayOf("participant_splits"), "SELECT * FROM participant_splits WHERE participantId = ?", participantId) {
            if (it.moveToFirst()) __row.read(it) else null
        }
}
