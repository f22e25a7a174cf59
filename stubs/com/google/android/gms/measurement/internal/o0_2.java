/*
 * Stand-in for the analytics/measurement SDK internals (outside system, not on the class path)
 * under the short names app/dispatch5/DispatchHolder.kt (trigger-URI registration, kind 4) calls.
 * Nothing is sent anywhere: logs go to android.util.Log, stored trigger sources stay in memory. o0_2 = the measurement host: g its config, i its log, h its stored preferences; i() its identity (q1() = app id); f/d/e check a part is initialised.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.util.SparseArray;

public class o0_2 {
    public static final class Config {
        /** Whether [flag] is on for the app id (null = this app): a flag's default. */
        public boolean x1(String appId, F_2.Flag flag) {
            Object value = flag.a(null);
            return value instanceof Boolean && (Boolean) value;
        }
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void c(Object a, String message) {
            android.util.Log.println(priority, "Measurement", message + ": " + a);
        }

        public void d(Object a, String message, Object b) {
            android.util.Log.println(priority, "Measurement", message + ": " + a + ", " + b);
        }

        public void e(String message, Object a, Object b, Object c) {
            android.util.Log.println(priority, "Measurement", message + ": " + a + ", " + b + ", " + c);
        }
    }

    public static final class Log {
        public final Level f = new Level(android.util.Log.ERROR);
        public final Level i = new Level(android.util.Log.WARN);
        public final Level m = new Level(android.util.Log.VERBOSE);
        public boolean initialized = true;
    }

    public static final class Store {
        public final SparseArray<Object> triggerSources = new SparseArray<>();
        public final Bundle bundle = new Bundle();
        public boolean initialized = true;
        public final Prefs o = new Prefs();

        /** The stored trigger-URI sources (source -> timestamp). */
        public SparseArray<Object> q1() {
            return triggerSources;
        }

        public final class Prefs {
            /** Stores the bundle of trigger-URI sources and timestamps. */
            public void K(Bundle values) {
                bundle.putAll(values);
                int[] sources = values.getIntArray("uriSources");
                long[] timestamps = values.getLongArray("uriTimestamps");
                if (sources != null && timestamps != null) {
                    triggerSources.clear();
                    for (int i = 0; i < sources.length && i < timestamps.length; i++) {
                        triggerSources.put(sources[i], timestamps[i]);
                    }
                }
            }
        }
    }

    public static final class Identity {
        private final String appId;

        Identity(String appId) {
            this.appId = appId;
        }

        public String q1() {
            return appId;
        }
    }

    public final Config g = new Config();
    public final Log i = new Log();
    public final Store h = new Store();
    private final Identity identity;

    public o0_2(String appId) {
        this.identity = new Identity(appId);
    }

    public Identity i() {
        return identity;
    }

    public static void f(Log log) {
        if (log == null) throw new IllegalStateException("Component not created");
    }

    public static void d(Store store) {
        if (store == null) throw new IllegalStateException("Component not created");
    }

    public static void e(Object service) {
        if (service == null) throw new IllegalStateException("Component not created");
    }
}
