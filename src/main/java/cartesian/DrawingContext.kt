/*
 * Gathers the bounds, scale, viewport, model, ranges and providers that one drawing pass needs,
 * and derives direction, scaling and transforms from them. reset rotates the cache store, so the
 * map filled in the last pass becomes previous and a fresh empty map becomes current.
 */
package cartesian

import android.graphics.RectF
import chartlayer.ExploreHeaderListener
import chartlayout.EventTypeService
import chartlayout.MeasureContext
import chartmodel.ChartRanges
import chartstate.ChartTouchEvent
import chartstate.DataSource
import app.program.ui.MultiActionLambda

public class DrawingContext(
    override val bounds: RectF,
    override val scale: Float,
    override val viewport: ChartTouchEvent,
    val vertical: Boolean,
    val transformFunction: MultiActionLambda,
    override val model: chartmodel.ChatQueue,
    override val ranges: ChartRanges,
    val rtl: Boolean,
    override val layoutProvider: ExploreHeaderListener,
    override val layerProvider: EventTypeService,
    override val cacheStore: DataSource,
) : ChartContext, MeasureContext {

    override val isRtl: Boolean get() = rtl

    public override val isVertical: Boolean get() = vertical

    /**
     * Vertical gives 1, otherwise -1.
     */
    public override val direction: Int get() = if (isVertical) 1 else -1

    /**
     * The lambda's result is cast to Number, so any other return type throws ClassCastException.
     */
    public override fun transform(process: Float): Float =
        (transformFunction.invoke(process) as Number).toFloat()

    /**
     * With scale 2f, an original of 3.5f becomes 7f; scaleToInt then truncates toward zero, so
     * 3.95f becomes 7.9f and then 7.
     */
    public override fun scaleValue(original: Float): Float = scale * original

    public override fun scaleLength(original: Float): Float = scale * original

    public override fun scaleToInt(original: Float): Int = scaleValue(original).toInt()

    public override fun reset() {
        // previous must take the current map before current is replaced, or the last pass's
        // entries would be lost.
        cacheStore.previous = cacheStore.current
        cacheStore.current = LinkedHashMap()
    }
}
