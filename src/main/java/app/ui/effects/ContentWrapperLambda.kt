/*
 * Invokes one of two composables with arguments captured at construction. The secondary
 * constructor used sets the variant: subject and detail hold the target and item for variant 0, or
 * the padding and content for variant 1.
 */
package app.ui.effects

import actions.ActionLambda
import androidx.compose.runtime.Composer
import v0.W_2

/**
 * Variant 0 is the content lambda that shows a highlight item with its click action;
 * variant 1 is the restart lambda of a material composable.
 */
class ContentWrapperLambda private constructor(
    val variant: Int,
    val subject: Any,
    val flag: Boolean,
    val changed: Int,
    val detail: Any,
    val onClick: () -> Unit,
) : (Any, Any) -> Unit {

    constructor(target: HighlightTarget, flag: Boolean, changed: Int, item: HighlightItem, onClick: () -> Unit) :
        this(0, target, flag, changed, item, onClick)

    constructor(onClick: () -> Unit, enabled: Boolean, padding: W_2, content: S0.c_2, changed: Int) :
        this(1, padding, enabled, changed, content, onClick)

    override fun invoke(p1: Any, p2: Any) {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // Masked change flags of 2 while the composer is skipping skip the group without
                // building the action.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val action = ActionLambda(28, detail as HighlightItem, onClick)
                    // Keeps only the 0x70 bits of changed and sets 8, so a changed value of 0x7f
                    // passes 0x78.
                    val changedFlags = changed and 0x70 or 8
                    android.support.v4.media.session.b_2.d(subject as HighlightTarget, flag, action, composer, changedFlags)
                }
            }
            else -> {
                val composer = p1 as Composer
                // Sets the low bit of changed before passing it through z.
                val changedFlags = K0.b_2.z(changed or 1)
                androidx.compose.material.u.b(onClick, flag, subject as W_2, detail as S0.c_2, composer, changedFlags)
            }
        }
    }
}
