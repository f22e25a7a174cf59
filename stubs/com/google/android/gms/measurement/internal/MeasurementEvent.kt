/*
 * Stand-in name: some view models build their analytics events as `MeasurementEvent(name, params)`
 * under this library package; it is the app's own analytics event, app.analytics.AnalyticsEvent
 * (the same as T_2).
 */
package com.google.android.gms.measurement.internal

typealias MeasurementEvent = app.analytics.AnalyticsEvent
