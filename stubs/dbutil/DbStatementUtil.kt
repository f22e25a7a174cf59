/*
 * Stand-in name: a minified grab-bag of statement and text helpers as the Room
 * schema code, the chat database migration and the navigation classes' toString call it.
 */
package dbutil

import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.HashMap
import java.util.HashSet
import tableinfo.ColumnInfo

object DbStatementUtil {
    /** Runs [statements] on [db] in order. */
    @JvmStatic
    fun execAll(db: SupportSQLiteDatabase, vararg statements: String) {
        for (statement in statements) db.execSQL(statement)
    }

    /** Runs [statements] on [db] in order. */
    @JvmStatic
    fun executeAll(db: SupportSQLiteDatabase, vararg statements: String) = execAll(db, *statements)

    /** Adds the last column [name] to [columns] and gives the table's foreign-key set, sized [foreignKeyCount]. */
    @JvmStatic
    fun <T> putColumn(columns: HashMap<String, ColumnInfo>, name: String, column: ColumnInfo, foreignKeyCount: Int): HashSet<T> {
        columns[name] = column
        return HashSet(foreignKeyCount)
    }

    /** [expectedTitle] + expected + [foundTitle] + found, as a schema mismatch is reported. */
    @JvmStatic
    fun concat(expectedTitle: String, expected: Any?, foundTitle: String, found: Any?): String = expectedTitle + expected + foundTitle + found

    /** [prefix] + [value] + [suffix]. */
    @JvmStatic
    fun concat(value: Long, prefix: String, suffix: String): String = prefix + value + suffix

    /** Appends [value] and [suffix] to [builder] and gives its text. */
    @JvmStatic
    fun finishWithLong(value: Long, suffix: String, builder: StringBuilder): String = builder.append(value).append(suffix).toString()
}
