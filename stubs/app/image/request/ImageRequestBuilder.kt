// Stand-in for Coil's ImageRequest.Builder (served, io.coil-kt:coil) in the form the timeline's
// observers use: the data set as a property, an ImageView target, a placeholder, then build().
package app.image.request

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.request.ImageRequest

class ImageRequestBuilder(val context: Context) {
    var data: Any? = null
    private var target: ImageView? = null
    private var placeholder: Drawable? = null

    fun target(view: ImageView) {
        target = view
    }

    fun placeholder(drawable: Drawable?) {
        placeholder = drawable
    }

    fun build(): ImageRequest {
        val builder = ImageRequest.Builder(context).data(data).placeholder(placeholder)
        target?.let { builder.target(it) }
        return builder.build()
    }

    // selfie/OverlayAdapter hands the loading placeholder (b_2.V) under this name
    fun lifecycle(drawable: Drawable?) {
        placeholder = drawable
    }
}
