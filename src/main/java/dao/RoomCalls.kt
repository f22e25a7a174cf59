/*
 * Holds the plumbing the DAO implementations share. Arguments are bound by acquire into a pooled
 * RoomSQLiteQuery, which runs through Room's query helper while a mapper reads the cursor. read
 * runs once and then releases the statement, whereas liveData and flow keep it so they can run
 * again on table changes. Writes wrap a block in beginTransaction and endTransaction, and both
 * execute and the adapter's inserts run inside that wrapper.
 */
package dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * The calls the hand-written DAO implementations share, each as Room's generated code makes it:
 * a query with its arguments bound (read once, as LiveData or as a Flow), a write in a
 * transaction, and an insertion adapter over a [JsonRow] table.
 */
internal object RoomCalls {

    /**
     * Binds arguments by position from 1: Longs as they are, Ints widened, Booleans as 1 or 0,
     * Doubles as reals, null as NULL, and anything else by toString. For example, args (7L, true,
     * "x") bind 7, 1 and "x" at positions 1, 2 and 3.
     */
    fun acquire(sql: String, args: Array<out Any?>): RoomSQLiteQuery {
        val statement = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { i, arg ->
            when (arg) {
                null -> statement.bindNull(i + 1)
                is Long -> statement.bindLong(i + 1, arg)
                is Int -> statement.bindLong(i + 1, arg.toLong())
                is Boolean -> statement.bindLong(i + 1, if (arg) 1L else 0L)
                is Double -> statement.bindDouble(i + 1, arg)
                else -> statement.bindString(i + 1, arg.toString())
            }
        }
        return statement
    }

    /**
     * Runs once, off the main thread and outside a transaction. The finally block closes the
     * cursor and returns the query to Room's pool even when map throws.
     */
    suspend fun <R> read(db: RoomDatabase, sql: String, vararg args: Any?, map: (Cursor) -> R): R {
        val statement = acquire(sql, args)
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable {
            val cursor = query(db, statement, false, null)
            try {
                map(cursor)
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }

    /**
     * The callable runs again on every invalidation of tables while the LiveData is active, so the
     * statement is kept and only the cursor is closed each time.
     */
    fun <R> liveData(db: RoomDatabase, tables: Array<String>, sql: String, vararg args: Any?, map: (Cursor) -> R): LiveData<R> {
        val statement = acquire(sql, args)
        return db.invalidationTracker.createLiveData(tables, false, Callable {
            val cursor = query(db, statement, false, null)
            try {
                map(cursor)
            } finally {
                cursor.close()
            }
        })
    }

    fun <R> flow(db: RoomDatabase, tables: Array<String>, sql: String, vararg args: Any?, map: (Cursor) -> R): Flow<R> {
        val statement = acquire(sql, args)
        return CoroutinesRoom.createFlow(db, false, tables, Callable {
            val cursor = query(db, statement, false, null)
            try {
                map(cursor)
            } finally {
                cursor.close()
            }
        })
    }

    /** Runs [block] in a transaction, off the main thread. */
    suspend fun write(db: RoomDatabase, block: () -> Unit) {
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                block()
                // This line is reached only when block returns, so a throwing block makes
                // endTransaction roll back all its changes, and the exception reaches the caller.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    /** Runs one statement (with its arguments) in a transaction. */
    suspend fun execute(db: RoomDatabase, sql: String, vararg args: Any?) = write(db) {
        // Binds by position from 1 for null, Long, Int and Boolean, and every other value by
        // toString. The count of changed rows is dropped.
        db.compileStatement(sql).use { statement ->
        args.forEachIndexed { i, arg ->
            when (arg) {
                null -> statement.bindNull(i + 1)
                is Long -> statement.bindLong(i + 1, arg)
                is Int -> statement.bindLong(i + 1, arg.toLong())
                is Boolean -> statement.bindLong(i + 1, if (arg) 1L else 0L)
                else -> statement.bindString(i + 1, arg.toString())
            }
        }
        statement.executeUpdateDelete()
        }
    }

    /** The `INSERT OR REPLACE` adapter of [table] over [row]. */
    fun <T : Any> replaceAdapter(db: RoomDatabase, table: String, row: JsonRow<T>): EntityInsertionAdapter<T> =
        object : EntityInsertionAdapter<T>(db) {
            // The table name goes in backticks, and the column list and placeholders come from
            // row. On a key conflict, SQLite replaces the old row.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `$table` (${row.columnList}) VALUES (${row.placeholders})"
            override fun bind(statement: SupportSQLiteStatement, entity: T) = row.bind(statement, entity)
        }
}
