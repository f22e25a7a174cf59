/*
 * Stand-in name: androidx.sqlite's SupportSQLiteStatement under the short (minified) name and
 * short member names the Room DAO code calls (z = bindLong, n = bindString, V = bindNull,
 * U = bindDouble with the value first, g = executeUpdateDelete, a = executeInsert). Statement
 * wraps a real SupportSQLiteStatement.
 */
package d3

import androidx.sqlite.db.SupportSQLiteStatement

interface j_2 {
    fun z(index: Int, value: Long)
    fun n(index: Int, value: String)
    fun V(index: Int)
    fun U(value: Double, index: Int)
    fun g(): Int
    fun a(): Long

    /** A bound statement of the open database. */
    class Statement(@JvmField val statement: SupportSQLiteStatement) : j_2 {
        override fun z(index: Int, value: Long) = statement.bindLong(index, value)
        override fun n(index: Int, value: String) = statement.bindString(index, value)
        override fun V(index: Int) = statement.bindNull(index)
        override fun U(value: Double, index: Int) = statement.bindDouble(index, value)
        override fun g(): Int = statement.executeUpdateDelete()
        override fun a(): Long = statement.executeInsert()
    }
}
