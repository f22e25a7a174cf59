/*
 * Stand-in for the event-log transport's database steps (a library internal), selected by
 * [kind], as app/callbacks2/CallbackDispatcher.kt runs them in a LogDatabase transaction: kind 16
 * reads the pending events (none are kept by this stand-in, so the list is empty).
 */
package jobs

import android.database.sqlite.SQLiteDatabase

class LogEventContinuation(@JvmField val kind: Int) : (SQLiteDatabase) -> Any? {
    override fun invoke(db: SQLiteDatabase): Any? = emptyList<Any?>()
}
