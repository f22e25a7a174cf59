/*
 * Stand-in name: the reader of a table's description from the database, as the app's Room schema
 * code calls it; replaces a minified name of Room's TableInfo.read.
 */
package reader

import androidx.sqlite.db.SupportSQLiteDatabase
import tableinfo.TableInfo

object TableInfoReader {
    @JvmStatic
    fun read(db: SupportSQLiteDatabase, tableName: String): TableInfo = TableInfo.read(db, tableName)
}
