/*
 * Stand-in name: Play Billing's BillingFlowParams under construction (the billing library is NOT
 * on the class path), as app.dispatch6.ActionHolder fills it: b = the old-product flag, c = the
 * subscription update params, d = the product details list, e = the extra list.
 */
package B4

class t_2(@JvmField val kind: Int, marker: Byte) {
    @JvmField
    var b: Boolean = false

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null
}
