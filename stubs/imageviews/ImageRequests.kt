// Short name under which list rows cancel the Coil image requests of a view (served,
// io.coil-kt:coil's CoilUtils.dispose).
package imageviews

import android.view.View
import coil.util.CoilUtils

object ImageRequests {
    @JvmStatic
    fun requestsFor(view: View): ViewRequests = ViewRequests(view)

    // The name selfie/DynamicOverlayViewHolder uses
    @JvmStatic
    fun requestManager(view: View): ViewRequests = ViewRequests(view)

    /** The requests of one view. */
    class ViewRequests(val view: View) {
        fun clear() = CoilUtils.dispose(view)

        fun dispose() = CoilUtils.dispose(view)
    }
}
