/*
 * Stand-in names: Play Billing's internal usage-log types (the billing library is NOT on the class
 * path) under the short names app.dispatch6.ActionHolder's billing logger kind uses: Y1_2 = the
 * logging context, P1_2 / R1_2 / V1_2 / i2_2 / j2_2 = the records it logs, f2_2 = one log event
 * (t = a builder: e = its context, d = mark, b = the event being built / built; n, o, p, r, s =
 * attach a record of each type), o0_2.h = a warning in the log, S_2 / C_2 = the billing flow's
 * empty and copied product lists. Nothing is sent anywhere (the transport stand-in drops events).
 */
package com.google.android.gms.internal.play_billing

import android.util.Log

class Y1_2

class P1_2

class R1_2

class V1_2

class i2_2

class j2_2

class f2_2 {
    @JvmField
    var context: Y1_2? = null

    @JvmField
    var record: Any? = null

    class Builder {
        @JvmField
        var b: Any? = f2_2()

        fun e(context: Y1_2?) {
            (b as f2_2).context = context
        }

        fun d() {}

        fun b(): Any? = b
    }

    companion object {
        @JvmStatic
        fun t(): Builder = Builder()

        @JvmStatic
        fun n(event: f2_2, record: P1_2?) {
            event.record = record
        }

        @JvmStatic
        fun o(event: f2_2, record: R1_2?) {
            event.record = record
        }

        @JvmStatic
        fun p(event: f2_2, record: V1_2?) {
            event.record = record
        }

        @JvmStatic
        fun r(event: f2_2, record: i2_2?) {
            event.record = record
        }

        @JvmStatic
        fun s(event: f2_2, record: j2_2?) {
            event.record = record
        }
    }
}

object o0_2 {
    @JvmStatic
    fun h(tag: String, message: String, throwable: Throwable?) {
        Log.w(tag, message, throwable)
    }
}

object S_2 {
    @JvmField
    val e: List<Any?> = emptyList()
}

object C_2 {
    @JvmField
    val b: List<Any?> = emptyList()

    @JvmStatic
    fun x(list: Collection<*>): List<Any?> = ArrayList(list)
}
