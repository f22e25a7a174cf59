/*
 * Stores sponsor categories with their items as JSON text, replaces rows on insert, and watches
 * the whole table as a LiveData list. Pruning keeps the listed ids and deletes the rest in one
 * RoomCalls.execute transaction.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import dao.JsonRow.Kind.INTEGER
import dao.JsonRow.Kind.JSON
import dao.JsonRow.Kind.TEXT
import nu.veldezo.event_core.data.model.SponsorCategory

/**
 * Room's implementation of [SponsorDao], written by hand as the annotation processor would generate it
 * (no processor runs in this build), on the served Room 2.6 runtime.
 */
class SponsorDao_Impl(private val __db: RoomDatabase) : SponsorDao {

    override suspend fun deleteAll() = RoomCalls.execute(__db, "DELETE FROM sponsor_category")

    private val __row = JsonRow(
        SponsorCategory::class.java,
        listOf("id" to INTEGER, "title" to TEXT, "items" to JSON, "description" to TEXT),
    )

    private val __insertionAdapterOfSponsorCategory = RoomCalls.replaceAdapter(__db, "sponsor_category", __row)

    override suspend fun deleteAllExcept(ids: List<Long>) {
        // With no ids to keep, every row goes, so this falls back to deleteAll rather than
        // building an IN list with no placeholders. For ids [4, 9], the statement reads NOT IN
        // (?,?), with 4 and 9 bound at positions 1 and 2.
        if (ids.isEmpty()) return deleteAll()
        RoomCalls.execute(__db, "DELETE FROM sponsor_category WHERE id NOT IN (${List(ids.size) { "?" }.joinToString(",")})", *ids.toTypedArray())
    }

    override suspend fun insertAll(categories: List<SponsorCategory>) =
        RoomCalls.write(__db) { __insertionAdapterOfSponsorCategory.insert(categories) }

    override fun categories(): LiveData<List<SponsorCategory>> =
        RoomCalls.liveData(__db, arrayOf("sponsor_category"), "SELECT * FROM sponsor_category") { __row.readAll(it) }
}
