/*
 * Pointer callback that ignores its argument; mode picks the effect. Mode 0 runs the target's
 * secondaryAction and, with secondary feedback enabled, calls a() on the f_2.i result. Any other
 * mode runs action only while the target is enabled.
 */
package ui.pointer

import androidx.compose.ui.node.f_2
import kotlin.jvm.internal.Lambda
import t1.b0_2

class PointerCancelHandler(
    val target: PointerInputNode,
    val mode: Int
) : Lambda<Unit>(1), (c1.a_2) -> Unit {

    override fun invoke(value: c1.a_2) {
        when (mode) {
            0 -> {
                target.secondaryAction?.invoke()
                if (target.secondaryFeedbackEnabled) {
                    f_2.i(target, b0_2.l).a()
                }
            }
            else -> {
                if (target.enabled) {
                    target.action()
                }
            }
        }
    }
}
