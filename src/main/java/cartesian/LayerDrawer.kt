/*
 * Draws one layer at a time with the context, margins and scale set on it beforehand; the lateinit
 * fields must be assigned before drawLayer runs, or reading them throws.
 */
package cartesian

import androidx.camera.camera2.internal.I0_2
import chartlayer.DataSource
import chartmodel.TimelineState

public class LayerDrawer : LayerConsumer {

    lateinit var context: ChartContext
    lateinit var horizontalLayerMargins: I0_2
    var scale: Float = 0f

    override fun drawLayer(model: TimelineState?, layer: DataSource) {
        val _ctx = this.context
        val _horizontalLayerMargins = this.horizontalLayerMargins
        val _scale = this.scale

        // A null model returns before draw, so a layer with no matching series is skipped.
        layer.draw(_ctx, _horizontalLayerMargins, _scale, model ?: return)
    }
}
