// Short name of the helper with which the events list loads an image into a view: builds the
// real Coil request (served, io.coil-kt:coil) from imagerequests.ImageRequestBuilder with the
// view as target and enqueues it on the loader.
package utilities

import android.widget.ImageView
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import imagerequests.ImageRequestBuilder

object HashCombiner {
    @JvmStatic
    fun enqueueInto(request: ImageRequestBuilder, imageView: ImageView, imageLoader: ImageLoader): Disposable =
        imageLoader.enqueue(ImageRequest.Builder(request.context).data(request.data).target(imageView).build())
}
