/*
 * Pairs a GraphicsLayer with a Unit event channel, created with capacity Int.MAX_VALUE, and
 * exposes that channel as a flow.
 */
package graphics

import channels.Channel2
import flows.receiveAsFlow
import layer.GraphicsLayer
import app.util.CommonHelpers

class GraphicsLayerBridge(val graphicsLayer: GraphicsLayer) {

    val events: Channel2<Unit> = CommonHelpers.createChannel(Int.MAX_VALUE)
    val flow = events.receiveAsFlow()

}
