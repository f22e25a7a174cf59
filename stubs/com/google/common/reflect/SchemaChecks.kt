/*
 * Stand-in name: the step the app's Room open delegate runs on a schema after a migration;
 * replaces the minified name of Room's DBUtil.dropFtsSyncTriggers.
 */
package com.google.common.reflect

import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase

object SchemaChecks {
    @JvmStatic
    fun verify(db: SupportSQLiteDatabase) = dropFtsSyncTriggers(db)
}
