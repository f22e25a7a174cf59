package app.chat.dao

import com.garnoro.close.persistence.CloseDatabase_Impl

/**
 * The transactions of the hand-written chat DAO implementations: a read takes its rows from one
 * snapshot; a write first checks it is off the main thread (b), then runs in its own transaction.
 */
internal fun <T> CloseDatabase_Impl.readTransaction(block: () -> T): T {
    c()
    try {
        val result = block()
        p()
        return result
    } finally {
        l()
    }
}

internal fun CloseDatabase_Impl.writeTransaction(block: () -> Any?) {
    b()
    readTransaction(block)
}
