/*
 * Stand-in name: Room 2.6's CursorUtil is a Kotlin file facade, which Kotlin code can't name as a
 * class; this hands on to it (androidx.room.util.CursorUtil).
 */
package p2room;

import android.database.Cursor;

public final class CursorUtil {
    private CursorUtil() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
