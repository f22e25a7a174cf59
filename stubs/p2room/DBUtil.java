/*
 * Stand-in name: Room 2.6's DBUtil is a Kotlin file facade, which Kotlin code can't name as a
 * class; this hands on to it (androidx.room.util.DBUtil).
 */
package p2room;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class DBUtil {
    private DBUtil() {
    }

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return androidx.room.util.DBUtil.query(db, query, maybeCopy, signal);
    }

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return androidx.room.util.DBUtil.query(db, query, maybeCopy, null);
    }
}
