/*
 * Offset calculator that always returns 0, whatever context, dimensions, bounds or abscissa it is
 * given.
 */
package cartesian

import android.graphics.RectF
import chartlayer.ImageService

public class ZeroOffsetCalculator : OffsetCalculator {

    override fun offset(
        context: ChartContext,
        layerDimensions: ImageService,
        bounds: RectF,
        entryAbscissa: Float,
    ): Float = 0f
}
