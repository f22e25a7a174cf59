/*
 * Stores and reads the single cached events overview row by calling Room's runtime classes
 * directly. Writes go through a prepared insert adapter and a shared delete statement, each inside
 * its own transaction on Room's transaction dispatcher. Reads build the overview from a cursor and
 * turn each text column back into its type with __converters. observeOverview emits again whenever
 * events_overview changes, and replaceAllEvent wraps the delete and the insert in one outer
 * transaction so that they commit together.
 */
package dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import nu.veldezo.event_core.data.model.EventsOverview
import java.util.concurrent.Callable

/**
 * Room's implementation of [CacheDao], written by hand as the annotation processor would generate
 * it (no processor runs in this build), on the served Room 2.6 runtime.
 */
class CacheDao_Impl(private val __db: RoomDatabase) : CacheDao {

    /**
     * One converter instance serves both binding and reading, so the text the *ToString methods
     * write is what the stringTo* methods parse back.
     */
    private val __converters = RoomConverters()

    private val __insertionAdapterOfEventsOverview: EntityInsertionAdapter<EventsOverview> =
        object : EntityInsertionAdapter<EventsOverview>(__db) {
            // OR REPLACE makes an insert with an existing id overwrite that row; the six
            // placeholders follow this column order, and bind must use the same order.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `events_overview` (`id`,`sports`,`today`,`upcoming`,`finished`,`countries`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: EventsOverview) {
                statement.bindLong(1, entity.id.toLong())
                // bindText turns a null converter result into SQL NULL instead of passing null to
                // bindString.
                bindText(statement, 2, __converters.sportCountsToString(entity.sports))
                bindText(statement, 3, __converters.categoryToString(entity.today))
                bindText(statement, 4, __converters.categoryToString(entity.upcoming))
                bindText(statement, 5, __converters.categoryToString(entity.finished))
                bindText(statement, 6, __converters.countryCountsToString(entity.countries))
            }
        }

    private val __preparedStmtOfDeleteOverview: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM events_overview"
    }

    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    private fun readOverview(cursor: Cursor): EventsOverview {
        // Columns are looked up by name, so SELECT * still reads correctly whatever the column
        // order; a missing column throws.
        val _cursorIndexOfId = getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfSports = getColumnIndexOrThrow(cursor, "sports")
        val _cursorIndexOfToday = getColumnIndexOrThrow(cursor, "today")
        val _cursorIndexOfUpcoming = getColumnIndexOrThrow(cursor, "upcoming")
        val _cursorIndexOfFinished = getColumnIndexOrThrow(cursor, "finished")
        val _cursorIndexOfCountries = getColumnIndexOrThrow(cursor, "countries")
        // Every field of EventsOverview is non-null, so a NULL or unparsable column stops with the
        // error message instead of building a partial row.
        return EventsOverview(
            id = cursor.getInt(_cursorIndexOfId),
            sports = __converters.stringToSportCounts(text(cursor, _cursorIndexOfSports))
                ?: error("Expected NON-NULL 'kotlin.collections.List<SportCount>', but it was NULL."),
            today = __converters.stringToCategory(text(cursor, _cursorIndexOfToday))
                ?: error("Expected NON-NULL 'EventCategoryCollection', but it was NULL."),
            upcoming = __converters.stringToCategory(text(cursor, _cursorIndexOfUpcoming))
                ?: error("Expected NON-NULL 'EventCategoryCollection', but it was NULL."),
            finished = __converters.stringToCategory(text(cursor, _cursorIndexOfFinished))
                ?: error("Expected NON-NULL 'EventCategoryCollection', but it was NULL."),
            countries = __converters.stringToCountryCounts(text(cursor, _cursorIndexOfCountries))
                ?: error("Expected NON-NULL 'kotlin.collections.List<CountryCount>', but it was NULL."),
        )
    }

    /**
     * Checking isNull first makes a NULL column reach the converters as null, whatever getString
     * would return for it.
     */
    private fun text(cursor: Cursor, index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)

    override fun observeOverview(): Flow<EventsOverview?> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM events_overview LIMIT 1", 0)
        // false runs the query outside a transaction; the table array names what Room watches, and
        // any change to events_overview runs the Callable again.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("events_overview"), Callable<EventsOverview?> {
            val _cursor = query(__db, _statement, false, null)
            try {
                // With LIMIT 1 and moveToFirst, an empty table emits null instead of throwing.
                if (_cursor.moveToFirst()) readOverview(_cursor) else null
            } finally {
                // The cursor is closed after each run, even when readOverview throws.
                _cursor.close()
            }
        })
    }

    override suspend fun deleteOverview() {
        // true sends the work to Room's transaction dispatcher, or runs it directly when a
        // transaction is already open, as it is under replaceAllEvent.
        CoroutinesRoom.execute(__db, true, Callable {
            // The shared statement is released in the outer finally, so the next call can reuse it
            // even when the delete fails.
            val _stmt = __preparedStmtOfDeleteOverview.acquire()
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    // Without this call, endTransaction rolls the delete back.
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteOverview.release(_stmt)
            }
        })
    }

    override suspend fun insertOverview(overview: EventsOverview) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                // The adapter binds the entity through bind above and runs the INSERT OR REPLACE.
                __insertionAdapterOfEventsOverview.insert(overview)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun replaceAllEvent(overview: EventsOverview) {
        // Runs CacheDao's default body, deleteOverview and then insertOverview, inside one
        // transaction. The inner transactions nest into it, so a failed insert also rolls back the
        // delete, and readers never see the table empty between the two steps.
        __db.withTransaction { super.replaceAllEvent(overview) }
    }
}
