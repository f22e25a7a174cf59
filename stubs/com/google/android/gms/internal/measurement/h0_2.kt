/*
 * Stand-in for the measurement SDK client that FirebaseAnalytics holds (field `a`; Firebase is not
 * on the class path): b(task) runs a logging task at once.
 */
package com.google.android.gms.internal.measurement

import com.google.firebase.analytics.FirebaseAnalytics

class h0_2(val analytics: FirebaseAnalytics) {
    fun b(task: V_2) {
        task.run()
    }
}
