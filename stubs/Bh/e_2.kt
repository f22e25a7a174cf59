/* Stand-in: Bh.e_2 = a library object app/close/misc/DispatchLambda only touches (its field a) before registering an entry. */
package Bh

object e_2 {
    @JvmField
    val a: Any? = null
}
