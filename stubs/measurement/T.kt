/*
 * Stand-in name: some screens build their analytics events as `T(name, params)` under this
 * library-internal short name; it is the app's own analytics event, app.analytics.AnalyticsEvent
 * (as T_2 is).
 */
package com.google.android.gms.measurement.internal

typealias T = app.analytics.AnalyticsEvent
