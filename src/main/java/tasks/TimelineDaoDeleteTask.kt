package tasks

import app.database.TransactionalEventDao
import java.util.concurrent.Callable

/**
 * The clearing write of the event settings DAO (TransactionalEventDao.clearWithTransaction): runs
 * the DAO's delete statement inside a transaction of its database. [kind] is the statement's
 * switch index as the DAO builds it (5, the stored anonymous settings).
 */
class TimelineDaoDeleteTask(val kind: Int, val dao: TransactionalEventDao) : Callable<Any?> {
    override fun call(): Any? {
        val statement = dao.__deleteAdapter.a()
        try {
            dao.database.beginTransaction()
            try {
                statement.g()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            dao.__deleteAdapter.k(statement)
        }
        return Unit
    }
}
