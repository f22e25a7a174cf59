/*
 * Stores and loads the favourite-events cache: one row holding an Int id and the whole event list,
 * serialized into a single text column through RoomConverters. Both write methods share insertOne,
 * which inside a transaction replaces any row that clashes on a key. The load returns the first
 * row, or null when the table is empty.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.display.FavouriteEventsCache
import java.util.concurrent.Callable

/**
 * Room's implementation of [FavouriteDao], written by hand as the annotation processor would
 * generate it (no processor runs in this build), on the served Room 2.6 runtime.
 */
class FavouriteDao_Impl(private val __db: RoomDatabase) : FavouriteDao {

    private val __converters = RoomConverters()

    private val __insertionAdapterOfFavouriteEventsCache: EntityInsertionAdapter<FavouriteEventsCache> =
        object : EntityInsertionAdapter<FavouriteEventsCache>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `favourite_events_cache` (`id`,`events`) VALUES (?,?)"

            // The Int id is widened to Long. A null from eventsToString stores NULL, which
            // loadFavouriteEventsCache later rejects unless stringToEvents turns it into a list.
            override fun bind(statement: SupportSQLiteStatement, entity: FavouriteEventsCache) {
                statement.bindLong(1, entity.id.toLong())
                val _tmp = __converters.eventsToString(entity.events)
                if (_tmp == null) statement.bindNull(2) else statement.bindString(2, _tmp)
            }
        }

    override suspend fun loadFavouriteEventsCache(): FavouriteEventsCache? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM favourite_events_cache LIMIT 1", 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor = query(__db, _statement, false, null)
            try {
                // Indices are looked up before moveToFirst, so a missing column throws even when
                // the table is empty.
                val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfEvents = getColumnIndexOrThrow(_cursor, "events")
                if (_cursor.moveToFirst()) {
                    val _tmpEvents = __converters.stringToEvents(
                        if (_cursor.isNull(_cursorIndexOfEvents)) null else _cursor.getString(_cursorIndexOfEvents)
                    ) ?: error("Expected NON-NULL 'kotlin.collections.List<Event>', but it was NULL.")
                    // The constructor takes events first and id second, the reverse of the column
                    // order.
                    FavouriteEventsCache(_tmpEvents, _cursor.getInt(_cursorIndexOfId))
                } else {
                    null
                }
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Runs on the write path with an explicit transaction, so a failed insert is rolled back.
     */
    private suspend fun insertOne(cache: FavouriteEventsCache) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfFavouriteEventsCache.insert(cache)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun insert(cache: FavouriteEventsCache) = insertOne(cache)

    /**
     * replaceFavourites does exactly what insert does; the REPLACE conflict rule is what makes it
     * a replacement.
     */
    override suspend fun replaceFavourites(cache: FavouriteEventsCache) = insertOne(cache)
}
