/*
 * Stand-in: the BigImageViewer library's basic image view factory (not served from Maven
 * Central): makes the large-image view (a SubsamplingScaleImageView) that BigImageView shows.
 */
package factory

import android.content.Context
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

open class BasicImageViewFactory {
    open fun createMainView(context: Context): SubsamplingScaleImageView = SubsamplingScaleImageView(context)
}
