/* Stand-in: p0.c_2 = an animated progress value (d() = the current value), as app/close/misc/DispatchLambda scales a sheet by it. */
package p0

class c_2(@JvmField var a: Float = 0f) {
    fun d(): Any? = a
}
