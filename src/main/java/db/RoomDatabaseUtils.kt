package db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

/** The Room calls the generated DAOs make: a pooled query with its argument count first, and the database builder. */
object RoomDatabaseUtils {
    @JvmStatic
    fun acquire(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)

    @JvmStatic
    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, klass, name)
}
