/*
 * Stand-in for the event-log transport's SQLite store (a library internal; the transport is not
 * served) as app/callbacks2/CallbackDispatcher.kt uses it: getDatabase() = the open database,
 * clock = its wall clock, runInTransaction(work) = [work] on the database inside one transaction.
 */
package storage

import android.database.sqlite.SQLiteDatabase

open class LogDatabase(private val open: () -> SQLiteDatabase) {
    @JvmField val clock: Clock = Clock { System.currentTimeMillis() }

    fun getDatabase(): SQLiteDatabase = open()

    fun runInTransaction(work: (SQLiteDatabase) -> Any?): Any? {
        val db = getDatabase()
        db.beginTransaction()
        try {
            val result = work(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    fun interface Clock {
        fun now(): Long
    }
}
