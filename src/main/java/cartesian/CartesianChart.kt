/*
 * Holds the chart's layers and gives each layer its matching series from the model during
 * measuring and drawing. drawWithDimensions and drawModel both load this call's state into a
 * reused consumer object and then run forEachLayer. forEachLayer pairs each layer with the first
 * unclaimed series of its kind and removes that series, so the next layer of the same kind gets
 * the next one. equals and hashCode cover the configuration passed in and the uuid.
 */
package cartesian

import android.graphics.Canvas
import android.graphics.RectF
import androidx.camera.camera2.internal.I0_2
import chartlayer.DataSource
import chartlayer.ImageService
import chartlayer.OwnerLayer
import chartlayer.SaveEventsContinuation
import chartmarker.CartesianLayerModel
import chartmodel.AppUserService
import chartmodel.Owner
import chartmodel.TimelineState
import chartsides.EventRefreshContinuation
import chartsides.SyncEventsContinuation
import chartstate.ChartTouchEvent
import com.google.android.gms.measurement.internal.T_2
import common.NodeInnerState
import functions.Callback
import functions.Decorator
import java.util.TreeMap
import java.util.UUID
import support.ValueTransform

public class CartesianChart(
    cartesianLayers: Array<out DataSource>,
    minX: SyncEventsContinuation,
    maxX: SyncEventsContinuation,
    val markerScope: CartesianLayerModel?,
    val markerSource: chartmarker.ChatQueue?,
    val textComponent: Callback,
    val dataLabels: List<*>,
    val decorator: Decorator?,
    val axisComponent: Callback,
    val uuid: UUID,
    var defaultColor: Int?,
    val extraValues: LinkedHashMap<Double, CartesianLayerModel>,
    var maxIndex: Int?,
) : chartlayer.ChatQueue {

    /**
     * Hands out a scope that writes marker values into this chart's extraValues.
     */
    val markerBinder: CartesianChartScope = CartesianChartScope(chart = this)
    val margins: I0_2 = I0_2(2)
    val canvas: Canvas = Canvas()

    /**
     * start and bottom come from the constructor's minX and maxX, and top and end stay null;
     * equals and hashCode compare all four.
     */
    val rangeProvider: EventRefreshContinuation =
        EventRefreshContinuation().apply {
            start = minX
            top = null
            end = null
            bottom = maxX
        }

    /**
     * The order given to the constructor is the order in which forEachLayer visits layers and
     * claims series.
     */
    val layers: List<DataSource> = cartesianLayers.toList()
    val sortedEntries: TreeMap<Any, Any> = TreeMap()

    val horizontalLayout: ValueTransform = ValueTransform(2, this)
    val verticalLayout: ValueTransform = ValueTransform(3, false)
    val layerDimensionsCache =
        kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2(5, false)

    val layerConsumer: T_2 = T_2(14)
    val layerDrawer: LayerDrawer = LayerDrawer()

    override fun drawWithDimensions(
        _ctx: ChartContext,
        _horizontalLayerMargins: I0_2,
        _layerDimensions: ImageService,
        model: Any,
    ) {
        // The cast throws ClassCastException for any other type; the series handed to layers come
        // from _ctx.model.
        model as chartmodel.ChatQueue
        val _model = _ctx.model
        // The shared consumer is reloaded with this call's context, dimensions and margins before
        // forEachLayer reads them.
        layerConsumer.apply {
            b = _ctx
            c = _layerDimensions
            d = _horizontalLayerMargins
        }
        forEachLayer(_model, layerConsumer)
    }

    val layerLayout: ValueTransform = ValueTransform(4, false)
    val bounds: RectF = RectF()
    val sortedMap: TreeMap<Any, Any> = sortedEntries

    override fun drawModel(
        _ctx: ChartContext,
        _horizontalLayerMargins: I0_2,
        _scale: Float,
        model: Any,
    ) {
        model as chartmodel.ChatQueue

        val _model = _ctx.model
        // The same LayerDrawer instance gets this call's context, margins and scale, which its
        // drawLayer reads for every layer.
        layerDrawer.apply {
            context = _ctx
            horizontalLayerMargins = _horizontalLayerMargins
            scale = _scale
            forEachLayer(_model, layerDrawer)
        }
    }

    fun forEachLayer(model: chartmodel.ChatQueue, layerConsumer: LayerConsumer) {
        // A mutable copy, so removing claimed series leaves the model's own list untouched.
        val remainingSeries = model.series.toMutableList()

        for (layer in layers) {
            when (layer) {
                is SaveEventsContinuation -> {
                    // Takes the first AppUserService series still unclaimed, or null when none is
                    // left, and the layer is still passed on with that null. With two such layers
                    // and one matching series, the first layer gets the series and the second gets
                    // null. The cast throws if the series is not also a TimelineState.
                    val timelineModel =
                        remainingSeries
                            .filterIsInstance<AppUserService>()
                            .firstOrNull() as TimelineState?

                    layerConsumer.drawLayer(model = timelineModel, layer)
                    // Removing the claimed series makes the next layer of this kind receive the
                    // following one.
                    timelineModel?.let(remainingSeries::remove)
                }

                is OwnerLayer -> {
                    // OwnerLayer uses the same pairing rule, matched against Owner series.
                    val chartEntryModel = remainingSeries
                        .filterIsInstance<Owner>()
                        .firstOrNull() as TimelineState?

                    layerConsumer.drawLayer(model = chartEntryModel, layer)
                    chartEntryModel?.let(remainingSeries::remove)
                }

                else -> throw IllegalArgumentException("Unexpected `CartesianLayer` implementation.")
            }
        }
    }

    /**
     * Passes the same event and target value to every layer in list order.
     */
    suspend fun drawLayers(event: ChartTouchEvent, to: Float) {
        for (layer in layers) {
            layer.update(event, to)
        }
    }

    /**
     * defaultColor, maxIndex, extraValues and the caches are not compared, so charts that differ
     * only in those are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartesianChart) return false

        return uuid == other.uuid &&
            markerScope == other.markerScope &&
            markerSource == other.markerSource &&
            textComponent == other.textComponent &&
            dataLabels == other.dataLabels &&
            decorator == other.decorator &&
            axisComponent == other.axisComponent &&
            layers == other.layers &&
            rangeProvider.start == other.rangeProvider.start &&
            rangeProvider.top == other.rangeProvider.top &&
            rangeProvider.end == other.rangeProvider.end &&
            rangeProvider.bottom == other.rangeProvider.bottom
    }

    override fun hashCode(): Int {
        // Fields are mixed in a fixed order with the multiplier 31 and the uuid last; only fields
        // that equals compares are used, so equal charts hash alike.
        var result = markerScope?.hashCode() ?: 0
        result = 31 * result + (markerSource?.hashCode() ?: 0)
        result = 31 * result + textComponent.hashCode()
        // two constant components contribute nothing but their multipliers
        result = 31 * 31 * result
        result = 31 * result + dataLabels.hashCode()
        result = 31 * result + (decorator?.hashCode() ?: 0)
        result = 31 * result + axisComponent.hashCode()
        result = 31 * result + layers.hashCode()
        result = 31 * result + (rangeProvider.start?.hashCode() ?: 0)
        result = 31 * result + (rangeProvider.top?.hashCode() ?: 0)
        result = 31 * result + (rangeProvider.end?.hashCode() ?: 0)
        result = 31 * result + (rangeProvider.bottom?.hashCode() ?: 0)
        result = 31 * result + uuid.hashCode()
        return result
    }

    public companion object {
        @JvmField
        public val FACTORY: NodeInnerState = NodeInnerState(15)
    }
}
