/* Stand-in: X0.q_2 = a layout node's placement data as app/close/misc/DispatchLambda (kind 24) reads it: o = the z-index. */
package X0

open class q_2 {
    @JvmField
    var o: Float = 0f
}
