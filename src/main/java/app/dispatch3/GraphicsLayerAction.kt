package app.dispatch3

import K0.b0_2
import androidx.compose.ui.graphics.GraphicsLayerScope

// Graphics layer action applying a fixed value and a state value
class GraphicsLayerAction(
private val alpha: Float,
private val translationY: b0_2,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        val drawScope = value as GraphicsLayerScope
        // The fixed alpha is applied on every draw, while the second value is read from state each
        // time.
        drawScope.m(alpha)
        drawScope.p(translationY.i())
        return Unit
    }
}
