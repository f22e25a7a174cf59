// Stand-in for Coil's request building with an ImageView target (served, io.coil-kt:coil): enqueues the
// image of an imagerequest.ImageRequestBuilder into the view with the given loader.
package imagetarget

import android.widget.ImageView
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import imagerequest.ImageRequestBuilder

object ImageTargets {
    @JvmStatic
    fun enqueueInto(request: ImageRequestBuilder, view: ImageView, imageLoader: ImageLoader): Disposable =
        imageLoader.enqueue(ImageRequest.Builder(request.context).data(request.data).target(view).build())
}
