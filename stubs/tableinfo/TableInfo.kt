/*
 * Stand-in names: the table description of the app's Room schema checks (app.database.schema.
 * RoomSchemaDelegate); replace the minified names of Room's TableInfo and its Column, ForeignKey
 * and Index. Each holds the served Room value it stands for, which does the comparing and printing.
 */
package tableinfo

import androidx.sqlite.db.SupportSQLiteDatabase

/** A column: its primary-key position (0 = none), where it was read from, name, type, default and NOT NULL. */
class ColumnInfo(primaryKeyPosition: Int, createdFrom: Int, name: String, type: String, defaultValue: String?, notNull: Boolean) {
    @JvmField
    val column = androidx.room.util.TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
}

class ForeignKeyInfo(referenceTable: String, onDelete: String, onUpdate: String, columnNames: List<String>, referenceColumnNames: List<String>) {
    @JvmField
    val foreignKey = androidx.room.util.TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames)
}

class IndexInfo(name: String, unique: Boolean, columns: List<String>, orders: List<String>) {
    @JvmField
    val index = androidx.room.util.TableInfo.Index(name, unique, columns, orders)
}

class TableInfo private constructor(@JvmField val info: androidx.room.util.TableInfo) {
    constructor(name: String, columns: Map<String, ColumnInfo>, foreignKeys: Set<ForeignKeyInfo>, indices: Set<IndexInfo>?) : this(
        androidx.room.util.TableInfo(
            name,
            columns.mapValues { it.value.column },
            foreignKeys.mapTo(HashSet()) { it.foreignKey },
            indices?.mapTo(HashSet()) { it.index },
        ),
    )

    override fun equals(other: Any?): Boolean = other is TableInfo && info == other.info

    override fun hashCode(): Int = info.hashCode()

    override fun toString(): String = info.toString()

    companion object {
        /** The table [tableName] as the database holds it. */
        @JvmStatic
        fun read(db: SupportSQLiteDatabase, tableName: String): TableInfo = TableInfo(androidx.room.util.TableInfo.read(db, tableName))
    }
}
