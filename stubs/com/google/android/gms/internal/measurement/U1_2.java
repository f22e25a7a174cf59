// Stand-in for a library-internal grab-bag class under a short name that the code imports for
// Room cursor helpers (androidx.room.util.CursorUtil getColumnIndexOrThrow / getColumnIndex) and
// for the app-wide preferences and Moshi instance that EventApplication sets at start.
// Only the members whose role the callers show are here.
package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;
import android.database.Cursor;

import com.squareup.moshi.Moshi;

public final class U1_2 {
    private U1_2() {
    }

    /** Encrypted storage (token) set by EventApplication. */
    public static SharedPreferences g;

    /** "should_backup" preferences (unique identifier) set by EventApplication. */
    public static SharedPreferences h;

    /** The app's Moshi set by EventApplication. */
    public static Moshi i;

    /** Preferences that are backed up: the unique identifier. */
    public static SharedPreferences shouldBackupPreferences;

    /** The default preferences. */
    public static SharedPreferences defaultPreferences;

    /** Index of a column, or -1 when the cursor has none (as CursorUtil.getColumnIndex). */
    public static int a0(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        return cursor.getColumnIndex("`" + name + "`");
    }

    /** Index of a column; throws when the cursor has none (as CursorUtil.getColumnIndexOrThrow). */
    public static int b0(Cursor cursor, String name) {
        int index = a0(cursor, name);
        if (index >= 0) {
            return index;
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist");
    }

    /** True when a user is signed in: the sign-in token is kept in the encrypted storage (g). */
    public static boolean f0() {
        return g.getString("token", null) != null;
    }

    /** Start of the weather forecast window: today at the start of the day, in the device's zone. */
    public static java.time.ZonedDateTime N() {
        return java.time.ZonedDateTime.now().truncatedTo(java.time.temporal.ChronoUnit.DAYS);
    }

    /** End of the weather forecast window: the start of the day [days] days after today. */
    public static java.time.ZonedDateTime M(int days) {
        return N().plusDays(days);
    }
    /** Compose's Rect(offset, size) from the packed Offset and Size bits (x/width high, y/height low). */
    public static androidx.compose.ui.geometry.Rect I(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new androidx.compose.ui.geometry.Rect(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }
    /** The colour resource [id] in the composition (Compose's colorResource), as a packed colour. */
    public static long P(androidx.compose.runtime.Composer composer, int id) {
        return androidx.compose.ui.res.ColorResources_androidKt.colorResource(id, composer, 0);
    }
    /** The participant detail screens' personal links (app.ui.content.PersonalUrlShortcuts). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void F(androidx.compose.ui.Modifier modifier, java.util.List shortcuts, kotlin.jvm.functions.Function1 onClick,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui.content.ShortcutAndAlertListsKt.PersonalUrlShortcuts(modifier, shortcuts, onClick, composer, changed);
    }
}
