// Stand-in for Coil's ImageRequest.Builder (served, io.coil-kt:coil) in the form the timeline rows use:
// the data (an image URL) is set as a property, then imagetarget.ImageTargets builds the request.
package imagerequest

import android.content.Context

class ImageRequestBuilder(val context: Context) {
    var data: Any? = null
}
