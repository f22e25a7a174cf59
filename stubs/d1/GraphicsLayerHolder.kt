/*
 * Stand-in name for Compose UI's remembered graphics layer as the share result content uses it
 * (app/compare/ScreenContentLambda2 kind 19, Compose's rememberGraphicsLayer in compiled form):
 * d1.y_2 = the remembered holder of one layer made from a GraphicsContext ([b]), released when the
 * composition forgets it.
 */
package d1

import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.graphics.layer.GraphicsLayer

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
