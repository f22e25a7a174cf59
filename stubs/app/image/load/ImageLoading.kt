// Stand-in for Coil's "load into an ImageView" (served, io.coil-kt:coil): enqueues the request of an
// app.image.request.ImageRequestBuilder into the view with the given loader.
package app.image.load

import android.widget.ImageView
import app.image.request.ImageRequestBuilder
import coil.ImageLoader
import coil.request.Disposable

object ImageLoading {
    @JvmStatic
    fun loadInto(request: ImageRequestBuilder, view: ImageView, imageLoader: ImageLoader): Disposable {
        request.target(view)
        return imageLoader.enqueue(request.build())
    }
}
