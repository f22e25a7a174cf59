// Short name of Coil's image loader access (served, io.coil-kt:coil): a(context) = the app-wide
// ImageLoader (images.ImageLoaders), as the list rows load avatars and logos with it.
package v3

import android.content.Context
import coil.ImageLoader
import images.ImageLoaders

object a_2 {
    @JvmStatic
    fun a(context: Context): ImageLoader = ImageLoaders.get(context)
}
