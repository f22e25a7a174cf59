/*
 * Stand-in name: the SQLite connection as the app's Room schema code (app.database.schema.
 * RoomSchemaDelegate, app.util5.TableInfoReader) types it; replaces the minified name of Room's
 * SupportSQLiteDatabase. It hands every call on to the served connection it wraps.
 */
package sqlite

import androidx.sqlite.db.SupportSQLiteDatabase

class SupportDatabase(@JvmField val delegate: SupportSQLiteDatabase) : SupportSQLiteDatabase by delegate
