// Stand-in for a library-internal grab-bag class under a short name; the member the app start
// sets: g = the event key the app is built for (the event id as text, or "tracx" without one).
package com.google.android.gms.internal.measurement;

public final class s1_2 {
    private s1_2() {
    }

    /** The app's event key, set by EventApplication. */
    public static String g;

    // P1 (asked by P10)
    /** Fails with the message when the state does not hold (as Preconditions.checkState). */
    public static void i(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
