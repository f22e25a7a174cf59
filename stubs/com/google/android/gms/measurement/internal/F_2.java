/*
 * Stand-in for the analytics/measurement SDK internals (outside system, not on the class path)
 * under the short names app/dispatch5/DispatchHolder.kt (trigger-URI registration, kind 4) calls.
 * Nothing is sent anywhere: logs go to android.util.Log, stored trigger sources stay in memory. F_2 = the SDK's flags: Z0 = classify trigger-registration failures, v0 = the retry backoff ceiling (seconds); Flag.a(appId) its value.
 */
package com.google.android.gms.measurement.internal;

public final class F_2 {
    public static final class Flag {
        private final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object a(String appId) {
            return value;
        }
    }

    public static final Flag Z0 = new Flag(Boolean.TRUE);
    public static final Flag v0 = new Flag(16);

    private F_2() {
    }
}
