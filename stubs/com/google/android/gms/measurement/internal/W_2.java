/*
 * Stand-in for the analytics/measurement SDK internals (outside system, not on the class path)
 * under the short names app/dispatch5/DispatchHolder.kt (trigger-URI registration, kind 4) calls.
 * Nothing is sent anywhere: logs go to android.util.Log, stored trigger sources stay in memory. W_2.s1(value) = a value marked as safe to log as it is.
 */
package com.google.android.gms.measurement.internal;

public final class W_2 {
    private W_2() {
    }

    public static Object s1(Object value) {
        return value;
    }
}
