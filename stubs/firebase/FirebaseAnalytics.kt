/*
 * Stand-in for Firebase Analytics (not on the class path): logged events and user properties are
 * kept in memory, nothing is sent.
 */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    val events = mutableListOf<Pair<String, Bundle?>>()
    val userProperties = LinkedHashMap<String, String?>()
    var currentUserId: String? = null
        private set

    fun logEvent(name: String, params: Bundle?) { events.add(name to params) }
    fun setUserProperty(name: String, value: String?) { userProperties[name] = value }
    fun setUserId(id: String?) { currentUserId = id }
    fun setAnalyticsCollectionEnabled(enabled: Boolean) {}
    // The measurement SDK client the chat tracker posts its events to
    val a: com.google.android.gms.internal.measurement.h0_2 by lazy { com.google.android.gms.internal.measurement.h0_2(this) }

    companion object {
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: FirebaseAnalytics().also { instance = it }
    }
}
