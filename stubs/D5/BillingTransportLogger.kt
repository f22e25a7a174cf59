/*
 * Stand-in name: Play Billing's usage logger (not on the class path) under the short name
 * app.dispatch6.ActionHolder creates: c = its transport (l6 stand-in, which drops events), b = set
 * when the transport could not be set up; A = send one event (nothing when there's no transport).
 */
package D5

class v_2(@JvmField val kind: Int) {
    @JvmField
    var c: Any? = null

    @JvmField
    var b: Boolean = false

    fun A(event: com.google.android.gms.internal.play_billing.f2_2) {
        if (b) return
        (c as? l6.Transport)?.send(event)
    }
}
