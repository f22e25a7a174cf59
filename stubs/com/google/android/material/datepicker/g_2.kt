/*
 * Stand-in (short name) for a runnable that DispatchHolder.deliverTypeface posts: kind 2 tells the
 * font callback [callback] that the request failed with [status].
 */
package com.google.android.material.datepicker

class g_2(@JvmField val status: Int, @JvmField val kind: Int, @JvmField val callback: Any?) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (callback as app.dispatch5.Callback).onTypefaceRequestFailed(status)
        }
    }
}
