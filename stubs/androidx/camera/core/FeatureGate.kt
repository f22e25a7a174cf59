/*
 * Stand-in name: a minified helper of the Room schema code: adds a table's last
 * column and gives its foreign-key set.
 */
package androidx.camera.core

import java.util.HashMap
import java.util.HashSet
import tableinfo.ColumnInfo

object FeatureGate {
    @JvmStatic
    fun <T> putColumn(columns: HashMap<String, ColumnInfo>, name: String, column: ColumnInfo, foreignKeyCount: Int): HashSet<T> {
        columns[name] = column
        return HashSet(foreignKeyCount)
    }
}
