// Short name under which the profile screens cancel the Coil image requests of a view before a new
// load (served, io.coil-kt:coil's CoilUtils.dispose, through imageviews.ImageRequests).
package app.image.target

import android.view.View
import imageviews.ImageRequests

object ViewRequests {
    @JvmStatic
    fun of(view: View): ImageRequests.ViewRequests = ImageRequests.requestsFor(view)
}
