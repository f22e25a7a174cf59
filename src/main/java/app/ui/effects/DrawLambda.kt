/*
 * Re-invokes c on the given composer with the captured target, bounds, padding and position
 * callback.
 */
package app.ui.effects

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/** Restart lambda that recomposes the highlight with its captured arguments. */
class DrawLambda(
    val target: HighlightTarget,
    val bounds: Rect,
    val padding: Float,
    val onPositioned: (LayoutCoordinates) -> Unit,
    changed: Int,
) : (Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any) {
        val composer = p1 as Composer
        // The flags passed on are z applied to the fixed value 9.
        val changedFlags = K0.b_2.z(9)
        android.support.v4.media.session.b_2.c(target, bounds, padding, onPositioned, composer, changedFlags)
    }
}
