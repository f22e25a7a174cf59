/*
 * Centres a fixed x position in the bounds by taking that position's offset across the content and
 * subtracting half the bounds width.
 */
package cartesian

import android.graphics.RectF
import chartlayer.ImageService

public class PositionOffsetCalculator(val position: Double) : OffsetCalculator {

    override fun offset(
        context: ChartContext,
        layerDimensions: ImageService,
        bounds: RectF,
        entryAbscissa: Float,
    ): Float {

        val start = layerDimensions.startOffset()
        val min = context.ranges.minX()

        // With start 10, min 0, xLength 100, contentWidth 1000, position 50 and a bounds width of
        // 400, the result is 10 + 500 - 200 = 310.
        return start + layerDimensions.contentWidth * ((position - min) / context.ranges.xLength()).toFloat() -
            bounds.width() * 0.5f
    }
}
