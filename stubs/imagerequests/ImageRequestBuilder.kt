// Short name under which the events list starts a Coil image request (served, io.coil-kt:coil's
// ImageRequest.Builder): the context and the data to load; utilities.HashCombiner builds and
// enqueues it.
package imagerequests

import android.content.Context

class ImageRequestBuilder(val context: Context) {
    var data: Any? = null
}
