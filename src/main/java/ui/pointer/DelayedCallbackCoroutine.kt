/*
 * Suspends for the timeout got through f_2.i for owner, then runs secondaryAction if set;
 * cancellation during the delay skips it.
 */
package ui.pointer

import androidx.compose.ui.node.f_2
import kotlinx.coroutines.delay
import t1.b0_2

suspend fun delayedCallback(owner: PointerInputNode) {
    val timeout = f_2.i(owner, b0_2.s).b()
    delay(timeout)
    owner.secondaryAction?.invoke()
}
