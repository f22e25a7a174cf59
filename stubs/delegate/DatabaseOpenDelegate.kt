/*
 * Stand-in name: the base of the app's Room open delegate (app.database.schema.RoomSchemaDelegate);
 * replaces the minified name of Room's RoomOpenHelper.Delegate. Its methods take the connection as
 * sqlite.SupportDatabase; the served Room calls reach them through the overrides below.
 */
package delegate

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import database.ValidationResult
import java.io.IOException
import sqlite.SupportDatabase

abstract class DatabaseOpenDelegate(version: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : RoomOpenHelper.Delegate(version) {
    abstract fun createAllTables(db: SupportDatabase)
    abstract fun dropAllTables(db: SupportDatabase)
    abstract fun onCreate(db: SupportDatabase)
    abstract fun onOpen(db: SupportDatabase)
    abstract fun onPreMigrate(db: SupportDatabase)

    @Throws(IOException::class)
    abstract fun onPostMigrate(db: SupportDatabase)

    @Throws(IOException::class)
    abstract fun onValidateSchema(db: SupportDatabase): ValidationResult

    private fun wrap(db: SupportSQLiteDatabase) = db as? SupportDatabase ?: SupportDatabase(db)

    override fun createAllTables(db: SupportSQLiteDatabase) = createAllTables(wrap(db))
    override fun dropAllTables(db: SupportSQLiteDatabase) = dropAllTables(wrap(db))
    override fun onCreate(db: SupportSQLiteDatabase) = onCreate(wrap(db))
    override fun onOpen(db: SupportSQLiteDatabase) = onOpen(wrap(db))
    override fun onPreMigrate(db: SupportSQLiteDatabase) = onPreMigrate(wrap(db))
    override fun onPostMigrate(db: SupportSQLiteDatabase) = onPostMigrate(wrap(db))

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
        onValidateSchema(wrap(db)).let { RoomOpenHelper.ValidationResult(it.isValid, it.expectedFoundMsg) }
}
