/*
 * Runs a query against repository.database and reads the first row, if any, into a RankingFilter,
 * returning null when there are no rows. Both branches read the same four columns and turn the
 * parameters text into a Map through repository.converters.value.u, stopping with an exception
 * when that gives null. Type 0 closes the cursor through use and leaves the RoomSQLiteQuery to
 * finalize(). Every other queryType also releases the query inside call().
 */
package app.database

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import p2room.CursorUtil
import p2room.DBUtil
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.RankingFilter

/**
 * Holds the DAO that supplies the database and converters, the pooled Room query, and the selector
 * shared by call() and finalize().
 */
class RankingFilterCursorTask(
    val repository: RankingFilterDao,
    val query: RoomSQLiteQuery,
    val queryType: Int,
) : Callable<Any?> {
    /**
     * Both branches return a RankingFilter or null as Any?; only the release of the query differs
     * between them.
     */
    override fun call(): Any? = when (queryType) {
        0 -> DBUtil.query(
            repository.database,
            query,
            false
        ).use { _cursor ->
            val _cursorIndexOfRankingId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "rankingId")
            // Column positions are resolved by name once; rankingId, eventId and name are read
            // without isNull checks.
            val _cursorIndexOfEventId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId")
            val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfParameters: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "parameters")
            val _result: RankingFilter?
            if (_cursor.moveToFirst()) {
                val _tmpRankingId: Long
                _tmpRankingId = _cursor.getLong(_cursorIndexOfRankingId)
                val _tmpEventId: Long
                _tmpEventId = _cursor.getLong(_cursorIndexOfEventId)
                val _tmpName: String
                _tmpName = _cursor.getString(_cursorIndexOfName)
                val _tmpParameters: Map<String, String>
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfParameters)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfParameters)
                }
                // The cast checks only that the result is a Map or null; the String key and value
                // types are not checked at runtime. A non-Map result throws ClassCastException,
                // and a null result reaches error() and throws IllegalStateException.
                _tmpParameters = (repository.converters.value.u(_tmp) as Map<String, String>?)
                    ?: error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
                _result = RankingFilter(_tmpRankingId, _tmpEventId, _tmpName, _tmpParameters)
            } else {
                // An empty cursor gives null, and rows after the first are ignored.
                _result = null
            }
            _result
        }
        else -> {
            // Any queryType other than 0 takes this branch, which reads the same way as type 0 but
            // releases the query in finally.
            val _cursor: Cursor = DBUtil.query(
                repository.database,
                query,
                false
            )
            try {
                val _cursorIndexOfRankingId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "rankingId")
                val _cursorIndexOfEventId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId")
                val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
                val _cursorIndexOfParameters: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "parameters")
                val _result: RankingFilter?
                if (_cursor.moveToFirst()) {
                    val _tmpRankingId: Long
                    _tmpRankingId = _cursor.getLong(_cursorIndexOfRankingId)
                    val _tmpEventId: Long
                    _tmpEventId = _cursor.getLong(_cursorIndexOfEventId)
                    val _tmpName: String
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                    val _tmpParameters: Map<String, String>
                    val _tmp: String?
                    if (_cursor.isNull(_cursorIndexOfParameters)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfParameters)
                    }
                    _tmpParameters = (repository.converters.value.u(_tmp) as Map<String, String>?)
                        ?: error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
                    _result = RankingFilter(_tmpRankingId, _tmpEventId, _tmpName, _tmpParameters)
                } else {
                    _result = null
                }
                _result
            } finally {
                _cursor.close()
                // Releasing a RoomSQLiteQuery returns it to Room's shared pool, so this task must
                // not use query after call() returns.
                query.release()
            }
        }
    }

    // A query that call() does not release is released when the task is collected.
    protected fun finalize() {
        // Only type 0 is listed, because the other branch already released the query in call().
        when (queryType) {
            0 -> query.release()
        }
    }
}
