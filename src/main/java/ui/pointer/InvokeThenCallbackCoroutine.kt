/*
 * Passes request to owner.a, then calls a() on onDone when non-null.
 */
package ui.pointer

import Ge.M_2
import t0.h_2
import t0.i_2

suspend fun invokeThenCallback(owner: i_2, request: h_2, onDone: M_2?) {
    owner.a(
        request
    )
    onDone?.a()
}
