package database

import androidx.room.RoomSQLiteQuery
import dao.PassingDao
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.LivePassing

/**
 * The compute function of a live_passing LiveData (Room's invalidation tracker runs it again on
 * every change of the table): runs [query] on the DAO's database and reads its rows as passings.
 * [kind] names the query form; 1 = the rows of one participant.
 */
class LivePassingQueryCallable(
    val dao: PassingDao,
    val query: RoomSQLiteQuery,
    val kind: Int,
) : Callable<List<LivePassing>?> {
    override fun call(): List<LivePassing>? = dao.db.query(query).use { dao.readPassings(it) }

    // The query is given back to Room's pool once the LiveData that holds this callable is gone.
    protected fun finalize() {
        query.release()
    }
}
