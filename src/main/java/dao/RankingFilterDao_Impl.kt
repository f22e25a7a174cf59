/*
 * Maps ranking_filter rows to RankingFilter objects through one JsonRow column list, which both
 * reads cursors and binds the REPLACE insert. Reads go through RoomCalls.read or
 * RoomCalls.liveData and keep the first row. Writes go through RoomCalls.write, so each insert
 * call runs in its own transaction.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import dao.JsonRow.Kind.INTEGER
import dao.JsonRow.Kind.JSON
import dao.JsonRow.Kind.TEXT
import nu.veldezo.event_core.data.model.RankingFilter

/**
 * Room's implementation of [RankingFilterDao], written by hand as the annotation processor would generate it
 * (no processor runs in this build), on the served Room 2.6 runtime.
 */
class RankingFilterDao_Impl(private val __db: RoomDatabase) : RankingFilterDao {

    /**
     * Of these four columns, parameters is the one held as JSON text; the others are plain integer
     * or text columns.
     */
    private val __row = JsonRow(
        RankingFilter::class.java,
        listOf("rankingId" to INTEGER, "eventId" to INTEGER, "name" to TEXT, "parameters" to JSON),
    )

    private val __insertionAdapterOfRankingFilter = RoomCalls.replaceAdapter(__db, "ranking_filter", __row)

    /**
     * A query that matches no row yields null; with several matches, the first row the cursor
     * returns is read.
     */
    override fun observeByRankingId(rankingId: Long): LiveData<RankingFilter?> =
        RoomCalls.liveData(__db, arrayOf("ranking_filter"), "SELECT * FROM ranking_filter WHERE rankingId = ?", rankingId) { if (it.moveToFirst()) __row.read(it) else null }

    override suspend fun insertAll(filters: List<RankingFilter>) = RoomCalls.write(__db) { __insertionAdapterOfRankingFilter.insert(filters) }

    override suspend fun get(rankingId: Long, eventId: Long): RankingFilter? =
        RoomCalls.read(__db, "SELECT * FROM ranking_filter WHERE rankingId = ? AND eventId = ?", rankingId, eventId) {
            if (it.moveToFirst()) __row.read(it) else null
        }

    override suspend fun insert(filter: RankingFilter) = RoomCalls.write(__db) { __insertionAdapterOfRankingFilter.insert(filter) }
}
