/*
 * Short name under which the app's analytics logger takes one event to send: its name, its
 * parameters and the analytics backends it goes to (Firebase unless said otherwise). The app's
 * own class, kept in the library package the logger imports it from.
 */
package com.google.android.gms.measurement.internal

import nu.veldezo.shared.analytics.Analytics
import tracking.AnalyticsEvent

class LoggedEvent @JvmOverloads constructor(
    val name: String,
    val event: AnalyticsEvent,
    val providers: List<Analytics.Provider> = listOf(Analytics.Provider.FIREBASE),
)
