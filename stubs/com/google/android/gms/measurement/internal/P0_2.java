/*
 * Stand-in for the analytics/measurement SDK internals (outside system, not on the class path)
 * under the short names app/dispatch5/DispatchHolder.kt (trigger-URI registration, kind 4) calls.
 * Nothing is sent anywhere: logs go to android.util.Log, stored trigger sources stay in memory. P0_2 = the trigger-URI registration service: a its host, i registering now, n a retriable background failure, j the backoff counter, k the retry runnable; I1() the queued triggers, k1() checks it runs on the worker, y1() starts the next pass.
 */
package com.google.android.gms.measurement.internal;

import java.util.ArrayDeque;
import java.util.Queue;

public class P0_2 {
    public final Object a;
    public boolean i;
    public boolean n;
    public int j = 1;
    public I0_2 k;
    private final Queue<t1_2> queued = new ArrayDeque<>();

    public P0_2(Object host) {
        this.a = host;
    }

    public void k1() {
    }

    public Queue<t1_2> I1() {
        return queued;
    }

    /** Starts the next registration pass: takes the next queued trigger (none are sent here). */
    public void y1() {
        if (i) return;
        queued.poll();
    }
}
