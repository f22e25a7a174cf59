/*
 * Paints a highlight on a DrawScope in three layers, from bottom to top: a background circle whose
 * center and radius come from two state holders, one ring for each pulse value, and a solid inner
 * circle at the bounds center. The background radius is multiplied by the animatable's current
 * value, so animating that value grows or shrinks the circle.
 */
package app.ui.effects

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws the background circle, the fading pulse rings and the inner circle. */
class CanvasDrawLambda(
    val target: HighlightTarget,
    val animatable: Animatable<Float, AnimationVector1D>,
    val pulses: ArrayList<Float>,
    val innerRadius: Float,
    val bounds: Rect,
    val centerState: MutableState<Offset>,
    val radiusState: MutableFloatState,
    val pulseRadius: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // Any argument other than a DrawScope throws a ClassCastException.
        val drawScope = p1 as DrawScope
        val style = target.style
        drawScope.drawCircle(
            color = style.backgroundColor,
            radius = radiusState.floatValue * animatable.value,
            center = centerState.value,
            alpha = style.backgroundAlpha,
        )
        // Each pulse p gives radius pulseRadius*p*2 and alpha 1-p. With pulseRadius 20, p 0.5
        // draws radius 20 at half alpha, and p 1 draws radius 40 fully transparent. An empty list
        // draws no rings.
        for (pulse in pulses) {
            drawScope.drawCircle(
                color = style.pulseColor,
                radius = pulseRadius * pulse * 2.0f,
                center = bounds.center,
                alpha = 1 - pulse,
            )
        }
        // Drawn last, so it sits above the rings and the background.
        drawScope.drawCircle(color = style.pulseColor, radius = innerRadius, center = bounds.center)
    }
}
