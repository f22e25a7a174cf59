/*
 * Stand-in for the analytics/measurement SDK internals (outside system, not on the class path)
 * under the short names app/dispatch5/DispatchHolder.kt (trigger-URI registration, kind 4) calls.
 * Nothing is sent anywhere: logs go to android.util.Log, stored trigger sources stay in memory. I0_2 = the service's retry runnable: c(delayMillis) schedules the next registration pass on the main looper.
 */
package com.google.android.gms.measurement.internal;

import android.os.Handler;
import android.os.Looper;

public class I0_2 implements Runnable {
    private final P0_2 service;
    private final Object host;
    private final int kind;

    public I0_2(P0_2 service, Object host, int kind) {
        this.service = service;
        this.host = host;
        this.kind = kind;
    }

    public void c(long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        service.y1();
    }
}
