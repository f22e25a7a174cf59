/*
 * Stand-in names (P7) for Compose UI's graphics context and remembered graphics layer as the share
 * result content uses them (app/compare/ScreenContentLambda2 kind 19, Compose's
 * rememberGraphicsLayer in compiled form): d1.x_2 = the served GraphicsContext; d1.y_2 = the
 * remembered holder of one layer made from that context ([b]), released when the composition
 * forgets it.
 */
package d1

import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.graphics.layer.GraphicsLayer

typealias x_2 = GraphicsContext

class y_2(private val graphicsContext: GraphicsContext) : RememberObserver {
    @JvmField
    val b: GraphicsLayer = graphicsContext.createGraphicsLayer()

    override fun onRemembered() {}

    override fun onForgotten() {
        graphicsContext.releaseGraphicsLayer(b)
    }

    override fun onAbandoned() {
        graphicsContext.releaseGraphicsLayer(b)
    }
}
