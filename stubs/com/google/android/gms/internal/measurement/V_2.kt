/*
 * Stand-in for the measurement SDK's log-event task (sdk, origin, name, params, flag, kind): run()
 * hands the event to the FirebaseAnalytics stand-in, which keeps it in memory.
 */
package com.google.android.gms.internal.measurement

import android.os.Bundle

class V_2(
    val sdk: h0_2,
    val origin: String?,
    val name: String?,
    val params: Bundle?,
    val flag: Boolean,
    val kind: Int,
) : Runnable {
    override fun run() {
        if (name != null) sdk.analytics.logEvent(name, params)
    }
}
