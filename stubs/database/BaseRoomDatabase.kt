/*
 * Stand-in name: the base of the app's Room databases as the hand-written open delegate
 * (app.database.schema.RoomSchemaDelegate) reaches into it: Room's RoomDatabase with its
 * protected callback list and open connection made public as `callbacks` / `mDb`, and
 * internalInitInvalidationTracker made public. Replaces the minified Room RoomDatabase base.
 */
package database

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class BaseRoomDatabase : RoomDatabase() {
    /** The callbacks the builder registered (Room's mCallbacks), read by the open delegate. */
    @JvmField
    var callbacks: List<RoomDatabase.Callback>? = null

    /** The open connection, set by the open delegate in onOpen. */
    @JvmField
    var mDb: SupportSQLiteDatabase? = null

    override fun init(configuration: DatabaseConfiguration) {
        super.init(configuration)
        callbacks = mCallbacks
    }

    public override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) {
        // Room reads its own field to tell whether the database is open.
        mDatabase = db
        super.internalInitInvalidationTracker(db)
    }

    /**
     * Empties [tableNames] in one transaction, as Room's generated clearAllTables does (with
     * [hasForeignKeys], the foreign-key checks wait for the end of the transaction).
     */
    protected fun performClear(hasForeignKeys: Boolean, vararg tableNames: String) {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            if (hasForeignKeys) db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            for (table in tableNames) db.execSQL("DELETE FROM `$table`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }
}
