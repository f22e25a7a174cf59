/*
 * Stand-in name: the code builds its analytics events as `T_2(name, params)` under this
 * library-internal short name; it is the app's own analytics event, app.analytics.AnalyticsEvent.
 */
package com.google.android.gms.measurement.internal

typealias T_2 = app.analytics.AnalyticsEvent
