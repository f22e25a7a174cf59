package dao

import androidx.room.RoomDatabase
import dao.JsonRow.Kind.BOOLEAN
import dao.JsonRow.Kind.INTEGER
import dao.JsonRow.Kind.TEXT
import nu.veldezo.event_core.data.model.Ranking

/**
 * Room's implementation of [RankingsDao], written by hand as the annotation processor would generate it
 * (no processor runs in this build), on the served Room 2.6 runtime.
 */
class RankingsDao_Impl(private val __db: RoomDatabase) : RankingsDao {

    private val __row = JsonRow(
        Ranking::class.java,
        listOf("id" to INTEGER, "name" to TEXT, "race_id" to INTEGER, "status" to TEXT, "filterable" to BOOLEAN, "timingType:timing_type" to TEXT),
    )

    private val __insertionAdapterOfRanking = RoomCalls.replaceAdapter(__db, "ranking", __row)

    override suspend fun deleteResultsAsync(raceId: Long) = RoomCalls.execute(__db, "DELETE FROM ranking WHERE race_id = ?", raceId)

    override suspend fun saveRankingsAsync(rankings: List<Ranking>) = RoomCalls.write(__db) { __insertionAdapterOfRanking.insert(rankings) }

    override suspend fun deleteAll() = RoomCalls.execute(__db, "DELETE FROM ranking")

    override suspend fun getByRace(raceId: Long): List<Ranking> =
        RoomCalls.read(__db, "SELECT * FROM ranking WHERE race_id = ?", raceId) { __row.readAll(it) }
}
