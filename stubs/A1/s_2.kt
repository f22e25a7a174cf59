// Short name of Coil's request-into-ImageView helper (served, io.coil-kt:coil): w(request, view,
// loader) loads the G3.h_2 request's data into the view with the loader.
package A1

import android.widget.ImageView
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import G3.h_2

object s_2 {
    @JvmStatic
    fun w(request: h_2, view: ImageView, imageLoader: ImageLoader): Disposable =
        imageLoader.enqueue(ImageRequest.Builder(request.context).data(request.c).target(view).build())

    /** prefix + middle + suffix (a navigation action's toString). */
    @JvmStatic fun D(prefix: String, middle: String?, suffix: String): String = prefix + middle + suffix

    /** A builder holding prefix + value + suffix, for more to be appended (GpsTrackingData's toString). */
    @JvmStatic fun q(value: Long, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

    /** Navigates by an action id of the graph (app/profile2/EventProfileClickListener's explore button). */
    @JvmStatic fun u(actionId: Int, navController: androidx.navigation.NavController) = navController.navigate(actionId)
}
