/*
 * Computes the scale that fits the measured content width into the bounds width minus the start
 * and end padding.
 */
package cartesian

import android.graphics.RectF
import chartlayer.ImageService

public class FitScaleCalculator : ScaleCalculator {
    override fun fitScale(
        context: ChartContext,
        layerDimensions: ImageService,
        bounds: RectF,
    ): Float {
        val itemSize = layerDimensions.measureWidth(context)

        // A zero width falls back to 1 so nothing is divided by zero. For bounds of 300, padding
        // of 20 on each side and a width of 130, the result is (300 - 40) / 130 = 2.
        if (itemSize == 0f) {
            return 1f
        }

        val widthAvailable =
            bounds.width() - (layerDimensions.startPadding + layerDimensions.endPadding)

        return widthAvailable / itemSize
    }
}
