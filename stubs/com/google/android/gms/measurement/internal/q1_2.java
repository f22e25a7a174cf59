/*
 * Stand-in for the analytics/measurement SDK internals (outside system, not on the class path)
 * under the short names app/dispatch5/DispatchHolder.kt (trigger-URI registration, kind 4) calls.
 * Nothing is sent anywhere: logs go to android.util.Log, stored trigger sources stay in memory. q1_2 = a measurement host that DispatchHolder (kind 5) wraps.
 */
package com.google.android.gms.measurement.internal;

public class q1_2 {
}
