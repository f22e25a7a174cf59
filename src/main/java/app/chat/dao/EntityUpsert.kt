package app.chat.dao

import android.database.sqlite.SQLiteConstraintException
import com.garnoro.close.persistence.CloseDatabase_Impl

/**
 * Room's upsert for the chat DAOs: inserts the row and, when its key is already taken, updates it.
 * kind is the update kind of EntityUpdater (0 app_user, 1 shop_product); the insert uses the matching
 * EntityInserter kind.
 */
class EntityUpsert(owner: Any, database: CloseDatabase_Impl, @JvmField val kind: Int) {

    private val inserter = EntityInserter(owner, database, if (kind == 1) 2 else 0)
    private val updater = EntityUpdater(owner, database, kind)

    fun upsert(entity: Any) {
        try {
            inserter.insert(entity)
        } catch (e: SQLiteConstraintException) {
            X2.l_2.o(e)
            updater.n(entity)
        }
    }
}
