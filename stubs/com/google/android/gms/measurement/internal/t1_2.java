/*
 * Stand-in for the analytics/measurement SDK internals (outside system, not on the class path)
 * under the short names app/dispatch5/DispatchHolder.kt (trigger-URI registration, kind 4) calls.
 * Nothing is sent anywhere: logs go to android.util.Log, stored trigger sources stay in memory. t1_2 = a trigger URI to register: a its URI, b its timestamp, c its source.
 */
package com.google.android.gms.measurement.internal;

public class t1_2 {
    public final String a;
    public final long b;
    public final int c;

    public t1_2(String uri, long timestamp, int source) {
        this.a = uri;
        this.b = timestamp;
        this.c = source;
    }
}
