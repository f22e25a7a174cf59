/*
 * Re-invokes one of two highlight composables with the captured arguments: d for variant 0, and e
 * for any other value. Both set the low bit of changed before passing it through z.
 */
package app.ui.effects

import actions.ActionLambda
import androidx.compose.runtime.Composer

/** Restart lambda for the highlight composables; [variant] selects which one. */
class ParameterizedLambda(
    val target: Any,
    val flag: Boolean,
    val onClick: () -> Unit,
    val changed: Int,
    val variant: Int,
) : (Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any) {
        val composer = p1 as Composer
        when (variant) {
            0 -> {
                val changedFlags = K0.b_2.z(changed or 1)
                // Variant 0 needs target to be a HighlightTarget and onClick to be an
                // ActionLambda. Anything else throws a ClassCastException.
                android.support.v4.media.session.b_2.d(target as HighlightTarget, flag, onClick as ActionLambda, composer, changedFlags)
            }
            else -> {
                val changedFlags = K0.b_2.z(changed or 1)
                android.support.v4.media.session.b_2.e(target as HighlightItem, flag, onClick, composer, changedFlags)
            }
        }
    }
}
