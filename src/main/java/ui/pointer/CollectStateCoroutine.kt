/*
 * Creates three new w_2 objects and passes them, with owner, through Ke.l_2 to Je.P_2.k along with
 * owner.o.a.
 */
package ui.pointer

import kotlin.jvm.internal.w_2
import ui.pointer.G_2

suspend fun collectState(owner: G_2) {
    val ref1 = w_2()
    val ref2 = w_2()
    val ref3 = w_2()
    Je.P_2.k(
        owner.o.a,
        Ke.l_2(ref1, ref2, ref3, owner, 1)
    )
}
