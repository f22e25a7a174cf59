/*
 * Stand-in name: Room's SharedSQLiteStatement under the short (minified) name the DAO code
 * extends: a statement compiled once from c() and shared; a() takes it (a fresh one while the
 * shared one is in use), k() hands it back.
 */
package O8

import X2.w_2
import d3.j_2
import java.util.concurrent.atomic.AtomicBoolean

abstract class d_2(@JvmField val database: w_2) {
    private val lock = AtomicBoolean(false)
    private var shared: j_2? = null

    /** The SQL of this statement. */
    abstract fun c(): String

    private fun create(): j_2 = j_2.Statement(database.compileStatement(c()))

    fun a(): j_2 {
        database.assertNotMainThread()
        return if (lock.compareAndSet(false, true)) {
            shared ?: create().also { shared = it }
        } else {
            create()
        }
    }

    fun k(statement: j_2) {
        if (statement === shared) lock.set(false)
    }
}
